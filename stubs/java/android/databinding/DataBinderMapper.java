// Stand-in for the data-binding runtime's DataBinderMapper: the app's generated mapper makes a layout's binding.
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
