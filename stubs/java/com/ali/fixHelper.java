// Stand-in for the packer's runtime class com.ali.fixHelper (a hot-fix/packing library no registry
// serves). The packed classes call fixfunc from their static blocks; here it does nothing.
package com.ali;

public class fixHelper {
    public static void fixfunc(int[] ids) {
    }
}
