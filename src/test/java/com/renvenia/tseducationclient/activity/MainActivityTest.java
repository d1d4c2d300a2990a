/*
 * Robolectric test of MainActivity's bottom tabs. It checks which fragment is current and visible
 * after each tap, the blue and grey text colours, and the tab icons. It also checks that the
 * personal tab opens the login screen instead of switching fragments.
 */
package com.renvenia.tseducationclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvenia.tseducationclient.AppTestBase;
import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.activity.fragment.ArticleFragment;
import com.renvenia.tseducationclient.activity.fragment.ExaminationFragment;
import com.renvenia.tseducationclient.activity.fragment.NoteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsSwitchFragmentsAndPersonalTabAsksForLogin() {
        MainActivity main = start(MainActivity.class, new Intent());
        int blue = main.getResources().getColor(R.color.colorBlue);
        int grey = main.getResources().getColor(R.color.colorGary);
        // The activity opens on the article fragment.
        assertTrue(main.currentFragment instanceof ArticleFragment);
        assertTrue(main.currentFragment.isVisible());

        click(main.rlTab1);
        assertTrue(main.currentFragment instanceof ExaminationFragment);
        assertTrue(main.exFragment.isVisible());
        assertFalse(main.arFragment.isVisible());
        // The selected tab's text turns blue and the others grey. Each icon is checked by the
        // drawable resource it was created from.
        assertEquals(blue, main.tab1Tv.getCurrentTextColor());
        assertEquals(grey, main.tab2Tv.getCurrentTextColor());
        assertEquals(R.drawable.xx_btn_dyn_n_1, shadowOf(main.tab1Iv.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.yp_tab_btn_jy_n, shadowOf(main.tab2Iv.getDrawable()).getCreatedFromResId());

        click(main.rlTab3);
        assertTrue(main.ntFragment instanceof NoteFragment);
        assertTrue(main.ntFragment.isVisible());
        assertEquals(blue, main.tab3Tv.getCurrentTextColor());
        assertEquals(grey, main.tab1Tv.getCurrentTextColor());
        assertEquals(R.drawable.yp_tab_btn_kclb_n_1, shadowOf(main.tab3Iv.getDrawable()).getCreatedFromResId());

        click(main.rlTab4);
        // In this test no login was done. The fourth tab starts LoginActivity, and the note
        // fragment stays visible behind it.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.ntFragment.isVisible());
    }
}
