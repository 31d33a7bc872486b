/*
 * Plain data holder for one onboarding page: an image resource, a title and a description.
 */
package app.onboard;

public class OnBoardingPage { //bean class for each page of onboarding activity
    public int imageRes;
    public String title;
    public String description;
}
