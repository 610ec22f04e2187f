package favorites;

import app.base.ActionListener;
import com.torlerex.data.model.player.Document;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One lambda class serving several actions; kind selects the action and fixes how target and
 * argument are cast, so a wrong pairing throws ClassCastException.
 */
public final class DocumentClickAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DocumentClickAction(Object owner, int kind, Object captured) {
        super(0);
        this.kind = kind;
        this.target = owner;
        this.argument = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 is the favourites row click: target is the view holder, argument the clicked
            // Document.
            case 0: {
                DocumentViewHolder holder = (DocumentViewHolder) this.target;
                Document document = (Document) this.argument;
                holder.listener.onDocumentClicked(document);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 is kotlin-reflect's JvmBuiltIns customizer lambda; the real library builds
                // it from the builtins module and the storage manager in argument.
                JvmBuiltIns builtIns = (JvmBuiltIns) this.target;
                return builtIns.getCustomizer();
            }
            case 2: {
                // Kind 2 is kotlin-reflect's lazy Java class descriptor for the Java class in
                // argument, made in the context and container of the target descriptor.
                LazyJavaClassDescriptor classDescriptor = (LazyJavaClassDescriptor) this.target;
                return new LazyJavaClassDescriptor(classDescriptor.getOuterContext(),
                        classDescriptor.getContainingDeclaration(), (JavaClass) this.argument, null);
            }
            default: {
                // Runs the optional callback, if any, before clearing the pending navigation
                // event, so the callback still sees it.
                Function0 function0 = (Function0) this.target;
                if (function0 != null) {
                    function0.invoke();
                }
                ((ActionListener) this.argument).navigationEvent.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
