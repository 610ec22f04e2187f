package androidx.databinding;

/** The app's binding component: this app's binding adapters are all static, so it has no members. */
public interface DataBindingComponent {
}
