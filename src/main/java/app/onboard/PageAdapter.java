/*
 * Pager adapter that builds onboarding screens from a list of OnBoardingPage entries. The page
 * count is the list size. For each requested position it inflates the onboard_page layout, fills
 * the image, title and description from that entry, and attaches the view to the pager's
 * container.
 */
package app.onboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.draritro.simplescreenfilter.R;

import java.util.ArrayList;

public class PageAdapter extends PagerAdapter { // custom view pager page adapter for onboarding activity

    /**
     * The constructor replaces this default list with the caller's list reference, so later
     * changes to that list change getCount.
     */
    public ArrayList<OnBoardingPage> pages = new ArrayList<OnBoardingPage>();
    public Context context;

    public PageAdapter(Context context, ArrayList<OnBoardingPage> pages){
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OnBoardingPage page = pages.get(position);
        // attachToRoot is false because the view is added to the container explicitly below; the
        // view itself is then returned as the page's key object.
        View view = LayoutInflater.from(context).inflate(R.layout.onboard_page, container, false);
        ((ImageView) view.findViewById(R.id.imgPage)).setImageResource(page.imageRes);
        ((TextView) view.findViewById(R.id.txtPageTitle)).setText(page.title);
        ((TextView) view.findViewById(R.id.txtPageDesc)).setText(page.description);
        container.addView(view);
        return view;
    }
}
