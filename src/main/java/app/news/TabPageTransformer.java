/*
 * Stateless object whose int kind selects what it supplies as l7.h_2 arrays; it ignores a(...)
 * events. Five shared instances cover kinds 0, 2, 4, 5 and 6.
 */
package app.news;

import android.net.Uri;

import androidx.viewpager2.widget.ViewPager2;

import c9.o_2;

import java.util.Map;

public final class TabPageTransformer implements ViewPager2.g, c9.k_2.b_2, l7.k_2 {

    public static final TabPageTransformer zeroKind;
    public static final TabPageTransformer twoKind;
    public static final TabPageTransformer fourKind;
    public static final TabPageTransformer fiveKind;
    public static final TabPageTransformer sixKind;

    public final int kind;

    public TabPageTransformer(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 4 yields a single r7.d_2 and every other kind a single v7.e_2(0); each call builds a
     * new array.
     */
    public l7.h_2[] b(){
        switch (kind) {
            case 4:
                return new l7.h_2[]{new r7.d_2(0, -9223372036854775807L)};
            default:
                return new l7.h_2[]{new v7.e_2(0)};
        }
    }

    @Override
    public l7.h_2[] c(Uri uri, Map map) {
        // Both branches delegate to b(), so uri and map never change the result.
        switch (kind) {
            case 4:
                return b();
            default:
                return b();
        }
    }

    @Override
    public void a(Object obj, o_2 flags) {
        // events are ignored
    }

    static  {
        zeroKind = new TabPageTransformer(0);
        twoKind = new TabPageTransformer(2);
        fourKind = new TabPageTransformer(4);
        fiveKind = new TabPageTransformer(5);
        sixKind = new TabPageTransformer(6);
    }
}
