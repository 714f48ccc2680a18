/*
 * Tests the Directory entry (menu id "8"), which has one tab per headquarter and a ViewPager page
 * per tab listing that headquarter's people. person() joins the five text fields of a visible row,
 * so one assertEquals checks a whole row. page() finds the page the pager is showing by its
 * position, because the pager also keeps neighbouring pages as children.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

public class DirectoryTest extends AppTest {

    /** The texts of a row of the directory, joined with "|". */
    private static String person(ListView list, int position) {
        // getChildAt takes a visible child index, not an adapter position; the two agree only
        // while the list is unscrolled, as it is here.
        View row = list.getChildAt(position);
        StringBuilder texts = new StringBuilder();
        for (int id : new int[]{R.id.txtName, R.id.txtDesignation, R.id.txtEmailId, R.id.txtMobile, R.id.txtCity}) {
            texts.append(texts.length() > 0 ? "|" : "").append(((android.widget.TextView) row.findViewById(id)).getText());
        }
        return texts.toString();
    }

    /** The list of people on the page the pager has moved to (its scroll animates only when drawn), once laid out. */
    private static ListView page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Pages are laid out side by side, one pager width apart, so the current page is the
            // child whose left edge is currentItem times width. With a width of 480 and item 2,
            // that is the child at left 960.
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return child.findViewById(R.id.listViewDirectory);
            }
        }
        // Returns null until the selected page has been laid out at its position, so callers wait
        // on it.
        return null;
    }

    @Test
    public void directoryHasATabPerHeadquarterWithItsPeople() throws Exception {
        MenuActivity menu = signIn();
        openEntry(menu, "8");
        View directory = shown(menu);
        TabLayout tabs = directory.findViewById(R.id.tabsDirectory);
        ViewPager pager = directory.findViewById(R.id.viewPagerDirectory);
        await(() -> tabs.getTabCount() == 4);
        assertEquals("Delhi", tabs.getTabAt(0).getText());
        assertEquals("Mumbai", tabs.getTabAt(1).getText());
        assertEquals("Pune", tabs.getTabAt(2).getText());
        assertEquals("Chennai", tabs.getTabAt(3).getText());
        // more than three tabs scroll
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());
        ListView delhi = page(pager);
        assertEquals(2, delhi.getCount());
        assertEquals("Asha Rao|Area Sales Manager|asha@example.com|9800000101|New Delhi", person(delhi, 0));
        assertEquals("Meena Iyer|Sales Executive|meena@example.com|9800000103|Gurgaon", person(delhi, 1));

        tabs.getTabAt(2).select();
        // Both the page and its single row are waited for, because the page's list fills only
        // after the tab selection has settled.
        await(() -> page(pager) != null && page(pager).getChildCount() == 1);
        // no mobile number: the field stays empty
        assertEquals("Kiran Patil|Sales Executive|kiran@example.com||Pune", person(page(pager), 0));
    }
}
