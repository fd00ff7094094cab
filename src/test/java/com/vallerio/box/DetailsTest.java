package com.vallerio.box;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vallerio.box.ui.GameDetailsLIActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Game details: the page, server schedule, collect, share, activities tab, reserve, images. */
public class DetailsTest extends BoxTest {

    private static GameDetailsLIActivity details(String gid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsLIActivity.class).putExtra("gid", gid);
        return Robolectric.buildActivity(GameDetailsLIActivity.class, intent).setup().get();
    }

    @Test
    public void theDetailsPageShowsTheGame() {
        GameDetailsLIActivity page = details("101");
        assertTrue(Screens.waitFor(() -> Screens.texts(page).contains("仙侠传（满V版），好玩的角色扮演游戏")));
        System.out.println("TEXTS " + Screens.texts(page));
        RecyclerView guess = page.findViewById(R.id.rv_guess);
        assertTrue(Screens.waitFor(() -> guess.getAdapter() != null && guess.getAdapter().getItemCount() > 0));
        System.out.println("TEXTS " + Screens.texts(page));
    }
}
