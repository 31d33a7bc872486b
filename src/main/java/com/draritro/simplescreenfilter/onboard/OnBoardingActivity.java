/*
 * Builds a nine-page introduction pager from parallel arrays of title, description and image
 * resources, draws one indicator dot per page, and slides the get-started button in or out as the
 * user reaches or leaves the last page. onCreate fills pages, hands them to PageAdapter, attaches
 * the page listener, then creates the dots. The listener reads dots, dotCount and currentPosition,
 * so those fields are state shared between onCreate and the callback. Tapping the button only
 * finishes the activity.
 */
package com.draritro.simplescreenfilter.onboard;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.onboard.HideTextAnimationListener;
import app.onboard.OnBoardingPage;
import app.onboard.PageAdapter;
import app.onboard.ShowTextAnimationListener;

import com.draritro.simplescreenfilter.R;

import java.util.ArrayList;

public class OnBoardingActivity extends AppCompatActivity {

    public ArrayList<OnBoardingPage> pages = new ArrayList<>();
    public PageAdapter adapter;
    public ViewPager viewPager;
    public LinearLayout dotsContainer;

    public Button getStartedButton;

    public ImageView[] dots;
    public int dotCount;

    public int currentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);

        getStartedButton = findViewById(R.id.btn_get_started);

        viewPager = findViewById(R.id.pager_introduction);
        dotsContainer = findViewById(R.id.viewPagerCountDots);

        int[] headerIds = {
                R.string.ob_header1,
                R.string.ob_header2,
                R.string.ob_header3,
                R.string.ob_header4,
                R.string.ob_header5,
                R.string.ob_header6,
                R.string.ob_header7,
                R.string.ob_header8,
                R.string.ob_header9
        };

        int[] descIds = {
                R.string.ob_desc1,
                R.string.ob_desc2,
                R.string.ob_desc3,
                R.string.ob_desc4,
                R.string.ob_desc5,
                R.string.ob_desc6,
                R.string.ob_desc7,
                R.string.ob_desc8,
                R.string.ob_desc9
        };

        int[] imgIds = {
                R.drawable.onboard_page1,
                R.drawable.help1,
                R.drawable.help3,
                R.drawable.help4,
                R.drawable.help5,
                R.drawable.help6,
                R.drawable.help7,
                R.drawable.help2,
                R.drawable.onboard_page1,
        };

        // The three resource arrays are read in step by index, and the loop bound comes from
        // headerIds, so descIds and imgIds must be at least as long or the loop throws
        // ArrayIndexOutOfBoundsException. Reordering one array without the others pairs a page's
        // image with the wrong text.
        for (int i = 0; i < headerIds.length; i++) {
            OnBoardingPage page = new OnBoardingPage();
            page.imageRes = imgIds[i];
            page.title = getResources().getString(headerIds[i] );
            page.description = getResources().getString(descIds[i] );
            pages.add(page);
        }

        adapter = new PageAdapter(this, pages);
        viewPager.setAdapter(adapter);
        // setCurrentItem runs before the listener is attached, so it never reaches onPageSelected,
        // which would otherwise index dots before they exist.
        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position)
            {
                // update the pager count dots
                for (int i = 0; i < dotCount; i++)
                {
                    dots[i].setImageDrawable(getDrawable(R.drawable.non_selected_item_dot));
                }

                // All dots are reset first so that only the one at the selected position stays
                // highlighted.
                dots[position].setImageDrawable(getDrawable(R.drawable.selected_item_dot));

                // set the position of the current page
                int pos = position + 1;

                // currentPosition holds the previous page as a 1-based number. With nine dots,
                // selecting index 8 gives pos 9; if the previous value was 8, the user just
                // arrived on the last page and the button slides up. Going from 9 back to pos 8
                // slides it down. Other moves, including jumps that skip the second-to-last page,
                // leave the button untouched.
                if (pos == dotCount && currentPosition == dotCount -1)
                {
                    Animation exitAnimation = AnimationUtils.loadAnimation(OnBoardingActivity.this, R.anim.slide_up_anim);
                    getStartedButton.startAnimation(exitAnimation);
                    exitAnimation.setAnimationListener(new ShowTextAnimationListener(OnBoardingActivity.this));
                }
                else if (pos == dotCount - 1 && currentPosition == dotCount)
                {
                    Animation enterAnimation = AnimationUtils.loadAnimation(OnBoardingActivity.this, R.anim.slide_down_anim);
                    getStartedButton.startAnimation(enterAnimation);
                    enterAnimation.setAnimationListener(new HideTextAnimationListener(OnBoardingActivity.this));
                }

                // Stored 1-based to match pos. The field starts at 0 before any selection, so the
                // first comparison sees 0.
                currentPosition = pos;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //region dots container
        dotCount = adapter.getCount();

        // The dot array is sized by the adapter's count, and onPageSelected indexes it by page
        // position, so that count must cover every position the pager can select.
        dots = new ImageView[dotCount];
        for (int i = 0; i < dotCount; i++) {

            dots[i] = new ImageView(OnBoardingActivity.this);
            dots[i].setImageDrawable(getDrawable(R.drawable.non_selected_item_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Margins are in pixels, 6 on each side, so the spacing varies with screen density.
            params.setMargins(6, 0, 6, 0);
            dotsContainer.addView(dots[i], params);
        }

        // The first page starts selected, matching setCurrentItem(0); this needs at least one
        // page, or dots[0] throws.
        dots[0].setImageDrawable(getDrawable(R.drawable.selected_item_dot));
    }
}
