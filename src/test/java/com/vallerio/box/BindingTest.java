/*
 * Checks the generated data bindings under Robolectric by inflating layouts through
 * DataBindingUtil, setting beans on them and reading back what the views show after
 * executePendingBindings. The first two tests drive one item layout and one screen layout with
 * hand-built beans. The third walks every layout in R.layout and inflates each one that
 * DataBinderMapperImpl maps back to its own id.
 */
package com.vallerio.box;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.vallerio.box.databinding.ActivityVoucherTransferBinding;
import com.vallerio.box.databinding.ItemGameBinding;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.domain.VoucherTransferBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The data binding: layouts inflate to their bindings, and beans reach the views. */
public class BindingTest extends BoxTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly set-up
     * activity, and its inflater, here.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final LayoutInflater inflater = activity.getLayoutInflater();

    @Test
    public void aGameRowShowsTheGameAndHidesAnEmptyDiscount() {
        ItemGameBinding row = DataBindingUtil.inflate(inflater, R.layout.item_game, null, false);
        GameBean game = new GameBean();
        game.setGamename("仙侠传（满V版）");
        game.setBox_discount("0.1折");
        game.setFuli(Arrays.asList("送VIP10"));
        row.setData(game);
        row.executePendingBindings();
        List<String> texts = Screens.texts(row.getRoot());
        // The game name with its parenthesised suffix must come out as two separate texts, "仙侠传"
        // and "满V版", alongside the discount and the one perk.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("仙侠传", "满V版", "0.1折", "送VIP10")));

        game.setBox_discount("");
        // setData is called again with the same bean so the emptied discount reaches the views on
        // the next executePendingBindings.
        row.setData(game);
        row.executePendingBindings();
        assertEquals(View.GONE, row.gameItemDiscount.getVisibility());
    }

    @Test
    public void theTransferScreenFollowsItsBean() {
        ActivityVoucherTransferBinding screen = DataBindingUtil.inflate(inflater, R.layout.activity_voucher_transfer, null, false);
        VoucherTransferBean bean = new VoucherTransferBean();
        screen.setData(bean);
        screen.executePendingBindings();

        // No setData follows these setters, so the views can only change through the bean's own
        // change notifications, which executePendingBindings then applies.
        bean.setOutGamename("烽火");
        bean.setOutVoucher("10");
        screen.executePendingBindings();
        assertEquals("烽火", screen.tvGameOut.getText().toString());
        // After the voucher becomes 10, the text 8 must appear somewhere on the screen, so a value
        // derived from the bean, not a copy of it, is checked.
        assertTrue(Screens.texts(screen.getRoot()).contains("8"));
    }

    @Test
    public void everyBindingLayoutInflatesToItsBinding() throws Exception {
        List<String> unbound = new ArrayList<>();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            // Layouts the mapper does not resolve back to this same id have no binding class and
            // are skipped.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != id) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            if (binding == null) {
                unbound.add(field.getName());
            } else {
                binding.executePendingBindings();
            }
        }
        // Comparing the list's text to "[]" makes a failure print the names of the layouts that
        // inflated to null.
        assertEquals("[]", unbound.toString());
    }
}
