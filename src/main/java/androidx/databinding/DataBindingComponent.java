package androidx.databinding;

/**
 * What the data binding compiler generates: the app binds through no adapters of its own, so the
 * component declares none.
 */
public interface DataBindingComponent {
}
