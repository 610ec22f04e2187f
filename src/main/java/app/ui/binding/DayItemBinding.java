package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlerex.data.model.periodic.Day;

import app.common.DayActionListener;

/**
 * Binding for a single day cell. day and listener are the bound variables, and no LiveData is
 * observed.
 */
public abstract class DayItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final AppCompatTextView dayText;
    public Day day;
    public DayActionListener listener;

    public DayItemBinding(final DataBindingComponent component, final View root, final AppCompatTextView dayText) {
        super(component, root, 0);
        this.dayText = dayText;
    }

    public abstract void setDay(Day p0);

    public abstract void setListener(DayActionListener p0);
}
