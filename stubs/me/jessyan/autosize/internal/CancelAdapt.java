// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: the marker
// interface by which an activity opts out of density adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
