/*
 * Groups unrelated helpers in one class implementing c_2 and m1_2: a styleable attribute id array,
 * two shared instances, a() returning an int taken from n9_2.q, b() returning null, and a static
 * routine that builds and throws an IllegalArgumentException naming a @NotNull parameter and
 * method from an index.
 */
package app.typecheck;

import com.aa.arge.mobile.android.mobile_android.R;

import x9.n9_2;

import z9.c_2;
import z9.m1_2;
import z9.n1_2;
import z9.o1_2;

public class TypeCheckerCallbacksImpl implements c_2, m1_2 {
    // RecyclerView styleable attributes.
    public static final int[] recyclerViewAttrs = {16842948, 16842987, 16842993, R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager,
            R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
    /**
     * The class has no instance fields, so this instance and the next behave alike and differ only
     * by identity.
     */
    public static final TypeCheckerCallbacksImpl instance = new TypeCheckerCallbacksImpl();
    public static final TypeCheckerCallbacksImpl secondInstance = new TypeCheckerCallbacksImpl();

    @Override
    public Object a() {
        n1_2<Long> flag = o1_2.b;
        // The value is cast to int and autoboxed, since a() returns Object.
        return (int) n9_2.q.a().b();
    }

    // Reports a null @NotNull argument, identified by its index.
    public static void throwNullArgument(int argumentIndex) {
        String argumentName;
        // Indices outside 1 to 11, such as 0 or 12, fall to the default and get the name "a".
        switch (argumentIndex) {
            case 2:
            case 7:
                argumentName = "typeCheckingProcedure";
                break;
            case 3:
            default:
                argumentName = "a";
                break;
            case 4:
            case 1:
                argumentName = "b";
                break;
            case 6:
            case 11:
                argumentName = "supertype";
                break;
            case 5:
            case 10:
                argumentName = "subtype";
                break;
            case 8:
                argumentName = "type";
                break;
            case 9:
                argumentName = "typeProjection";
                break;
        }
        String description = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] args = new Object[3];

        args[0] = argumentName;
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        // This index-to-method grouping differs from the one above: index 7 names
        // "typeCheckingProcedure" here but "assertSubtype" as its method, and index 1 falls to the
        // default "assertEqualTypes".
        switch (argumentIndex) {
            case 2:
            default:
                args[2] = "assertEqualTypes";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
        }
        String format = String.format(description, args);

        // The method never returns normally, so a call can end its caller's path.
        throw new IllegalArgumentException(format);
    }

    @Override
    public String b(String keyPrefix, String keyQualifier) {
        // Both arguments are ignored.
        return null;
    }
}
