// Stand-in for androidx.fragment's FragmentActivity.
package androidx.fragment.app;

import androidx.activity.o_2;

public class i_2 extends o_2 {
}
