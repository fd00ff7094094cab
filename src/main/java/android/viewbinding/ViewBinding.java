package android.viewbinding;

/** What the view binding compiler would generate: the interface ViewDataBinding implements. */
public interface ViewBinding {
}
