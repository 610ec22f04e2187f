package favorites;

import D6.s_2;
import D6.w_2;
import I3.E_2;
import L3.m_2;
import app.base.ActionListener;
import com.torlerex.data.model.player.Document;
import k6.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import l6.X_2;
import o6.C_2;
import u6.p_2;
import u6.v_2;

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
                holder.listener.onDocumentClick(document);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 builds a k_2 from the module and a lookup over the given h_2; argument
                // must be an a7.c_2.
                k6.h_2 builtIns = (k6.h_2) this.target;
                C_2 builtInsModule = builtIns.k();
                Intrinsics.checkNotNullExpressionValue(builtInsModule, "builtInsModule");
                k6.i_2 builtInsLookup = new k6.i_2(builtIns);
                a7.c_2 storageManager = (a7.c_2) this.argument;
                return new k_2(builtInsModule, storageManager, builtInsLookup);
            }
            case 2: {
                // Kind 2 builds a child y6.h_2 for the class proto in argument, copying every
                // component of the parent context into a fresh x6.b_2. The constructor order
                // differs from the field read order, so keep arguments in exactly this sequence.
                y6.h_2 classDescriptorImpl = (y6.h_2) this.target;
                x6.f_2 parentContext = classDescriptorImpl.w;
                x6.b_2 components = parentContext.a;
                a7.c_2 storageManager = components.a;
                c7.k_2 capturedTypeApproximator = components.u;
                v_2 protoContainerSource = components.v;
                m_2 moduleDescriptor = components.b;
                q6.e_2 classDataFinder = components.c;
                D6.k_2 externalSignatureResolver = components.d;
                v6.k_2 deserializedClassDataFinder = components.e;
                q6.g_2 classFinder = components.f;
                v6.g_2 lookupTracker = components.h;
                E_2 sourceElementFactory = components.i;
                q6.i_2 errorReporter = components.j;
                s_2 externalAnnotationResolver = components.k;
                w_2 packageFragmentProvider = components.l;
                X_2.a_2 contractDeserializer = components.m;
                t6.a_2 extraClassDescriptors = components.n;
                C_2 jvmPackageFragment = components.o;
                i6.m_2 additionalClassPartsProvider = components.p;
                u6.d_2 moduleDataProvider = components.q;
                C6.s_2 javaClassFinder = components.r;
                p_2 classNameResolver = components.s;
                x6.c_2 componentsSettings = components.t;
                C.d_2 constantDataProvider = components.w;
                x6.b_2 childComponents = new x6.b_2(
                        storageManager,
                        moduleDescriptor,
                        classDataFinder,
                        externalSignatureResolver,
                        deserializedClassDataFinder,
                        classFinder,
                        lookupTracker,
                        sourceElementFactory,
                        errorReporter,
                        externalAnnotationResolver,
                        packageFragmentProvider,
                        contractDeserializer,
                        extraClassDescriptors,
                        jvmPackageFragment,
                        additionalClassPartsProvider,
                        moduleDataProvider,
                        javaClassFinder,
                        classNameResolver,
                        componentsSettings,
                        capturedTypeApproximator,
                        protoContainerSource,
                        constantDataProvider
                );

                Object nameTable = parentContext.c;

                final x6.h_2 typeResolver = parentContext.b;

                x6.f_2 childContext = new x6.f_2(
                        childComponents,
                        typeResolver,
                        (I5.f_2) nameTable);

                l6.k_2 containingDeclaration = classDescriptorImpl.j_4();
                Intrinsics.checkNotNullExpressionValue(containingDeclaration, "containingDeclaration");
                l6.e_2 classProto = (l6.e_2) this.argument;
                B6.g_2 typeTable = classDescriptorImpl.u;

                return new y6.h_2(childContext, containingDeclaration, typeTable, classProto);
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
