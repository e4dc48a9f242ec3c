package architectury_inject_terrain_slabs_common_7492686366b04d6e9b935d4e0ff4c77b_44d750593643dd7e5e85f3364f33440599be0b55d1870bcbaa53752afaeb1271terrain_slabscommon311devjar;

/**
 * The hook class that will be injected to the static method invoker.
 */
public final class PlatformMethods {
    /**
     * Always reports "forge" as the current target; no other value is ever returned.
     */
    public static String getCurrentTarget() {
        return "forge";
    }
}
