package app.onboard;

import android.content.Context;

import java.util.ArrayList;

public class PageAdapter extends b.w.a.a_2 { // custom view pager page adapter for onboarding activity

    public ArrayList<OnBoardingPage> pages = new ArrayList<OnBoardingPage>();
    public Context context;

    public PageAdapter(Context context, ArrayList<OnBoardingPage> pages){
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int a() {
        return pages.size();
    }
}
