// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: the member the app
// calls. The stand-in adapts no density: the resources keep the device's own metrics.
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
