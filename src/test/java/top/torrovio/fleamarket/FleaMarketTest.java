/*
 * Drives the flea market module through the router: it opens the main activity and checks the home
 * grid's item count. It then switches the range filter through its popup and opens the publish
 * screen from the add button. Each step reads state that the step before it produced, so the order
 * of navigation, clicks and lookups matters.
 */
package top.torrovio.fleamarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;

import java.util.List;

import org.junit.Test;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.fleamarket.subfragment.HomeFragment;
import top.torrovio.fleamarket.subfragment.PublishSecondhandFragment;

/** The flea market as far as its code goes (it has no API): the grid, its range filter, the publish screen. */
public class FleaMarketTest extends AppTestBase {

    /**
     * Searches depth-first, checking root before its children, and returns the first view that is
     * an instance of type and, when text is non-null, whose text equals it exactly. It returns
     * null when nothing matches. A non-null text needs type to be a TextView kind, because root is
     * cast to TextView before the comparison.
     */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void gridFilterAndPublishScreenWithPictureSlots() throws Exception {
        ARouter.getInstance().build("/fleamarket/FleaMarketMainActivity").navigation();
        FleaMarketMainActivity activity = next();
        HomeFragment home = top(activity);
        assertEquals(18, new RecyclerAdapterView(home.mBinding.recycleView).items().size());

        // With null text, the search takes the first SuperTextView in the decor view's tree, so
        // this relies on the filter coming first in layout order.
        SuperTextView filter = find(activity.getWindow().getDecorView(), SuperTextView.class, null);
        assertEquals(List.of("全平台"), texts(filter));
        click(filter);
        // The filter's choices live in a popup window outside the activity's view tree, so the
        // search starts from the latest popup's content view.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        click(find(popup, TextView.class, "本小区"));
        assertTrue(texts(filter).contains("本小区"));

        click(home.mBinding.add);
        PublishSecondhandFragment publish = top(activity);
        assertEquals(6, publish.mBinding.publishChooseImage.getImageCount());
        assertTrue(texts(activity).contains("发布"));
    }
}
