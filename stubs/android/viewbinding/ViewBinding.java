// Stand-in for androidx/android.viewbinding.ViewBinding, whose artifact is not served:
// data binding 9.5.0's ViewDataBinding implements it.
package android.viewbinding;

public interface ViewBinding {
    android.view.View getRoot();
}
