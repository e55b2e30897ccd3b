/*
 * Shows a row of tabs, one per ViewPager page, highlights the selected tab, and scrolls the row as
 * pages are swiped. Nothing is built until setViewPager, which creates the indicator element, the
 * scroll view and one TextView per adapter page, then hooks a page-change listener. When the
 * selection moves, the previous tab gets its saved background back and the new tab gets the
 * highlight. setStatusCircle gives a tab a green, red or gray circle background. A tap on a tab
 * changes the page only if the optional SelectionFilter allows it.
 */
package it.ellaren.quizpatente.view.views.quizslider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import it.ellaren.quizpatente.R;

import java.util.ArrayList;

public class ViewPagerIndicator extends FrameLayout {

    private ViewPagerIndicatorElement indicatorElement;
    private LinearLayout tabContainer;
    private HorizontalScrollView scrollView;

    private ViewPager viewPager;

    /**
     * curvature shapes the arctan easing in onPageScrolled, with higher values steepening its
     * middle; curveThreshold is the swipe fraction after which the easing stays at 1.
     */
    private float curvature = 0.5f;
    private float curveThreshold = 0.6f;

    /**
     * Set in createTabs and read by the scroll listener, so it is valid only after setViewPager.
     */
    private float density;

    /**
     * Holds a color resource id, not a color value; createTabs resolves it with getColor.
     */
    private int textColor;
    private int selectedTextColor;
    private int tabBackgroundRes;

    private float textSize;

    private SelectionFilter selectionFilter;

    private ArrayList<TextView> tabViews;

    private ViewPager.OnPageChangeListener pageListener;

    /**
     * Background the selected tab had before it was highlighted, restored when the selection moves
     * away; selectedIndex -1 means no tab has been selected yet.
     */
    private Drawable selectedBackground = null;
    private int selectedIndex = -1;

    private boolean darkTheme;

    final int sdkInt = Build.VERSION.SDK_INT;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void addElement() {
        indicatorElement = new ViewPagerIndicatorElement(getContext());
        addView(indicatorElement);
    }

    private void initScrollView() {
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView);
        tabContainer = new LinearLayout(getContext());
        tabContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER);
        scrollView.addView(tabContainer);
    }

    @SuppressLint("NewApi")
    private void createTabs() {
        // Pixels per dp, so 36*density makes each tab a 36-dp square, e.g. 72 px at density 2.
        density = getResources().getDisplayMetrics().density;

        LinearLayout.LayoutParams lparamsA = new LinearLayout.LayoutParams((int) (36*density), (int) (36*density));
        lparamsA.setMargins(8,8,8,4);

        tabViews = new ArrayList<>();

        // Tabs are built in page order, so a list index equals a page index.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final TextView tv = new TextView(getContext());
            tv.setTextSize(20);

            tv.setTypeface(null,Typeface.BOLD);
            if(!darkTheme && sdkInt < Build.VERSION_CODES.JELLY_BEAN){
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_selector));
            } else if(!darkTheme){
                tv.setBackground(getResources().getDrawable(R.drawable.text_selector));
            } else if(darkTheme && sdkInt < Build.VERSION_CODES.JELLY_BEAN){
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_selector_dark));
            } else {
                tv.setBackground(getResources().getDrawable(R.drawable.text_selector_dark));
            }

            if (viewPager.getAdapter().getPageTitle(i) != null) {
                tv.setText(viewPager.getAdapter().getPageTitle(i));
                tv.setText(i+1+"");
            }

            tv.setGravity(Gravity.CENTER);

            tv.setTextColor(getResources().getColor(textColor));

            // A si_tab_background attribute, when given, replaces the theme selector set above.
            if (tabBackgroundRes != 0) {
                tv.setBackgroundResource(tabBackgroundRes);
            }
            tv.setLayoutParams(lparamsA);
            final int index = i;
            tv.setOnClickListener(v -> {
                // Without a filter every tap switches pages; with one, a rejected index leaves the
                // pager unchanged.
                if (selectionFilter == null || selectionFilter.canSelect(index)) {
                    viewPager.setCurrentItem(index);
                }
            });

            // Same order in tabViews and tabContainer, so tabViews.get and tabContainer.getChildAt
            // address the same tab.
            tabViews.add(tv);
            tabContainer.addView(tv);
        }
    }

    private void updateIndicatorPosition() {
        // Head and foot both go to the center of the current tab, in tabContainer coordinates.
        View currentTab = tabViews.get(viewPager.getCurrentItem());

        indicatorElement.getHeadPoint().setX(
                currentTab.getLeft() + currentTab.getWidth() / 2);
        indicatorElement.getHeadPoint().setY(currentTab.getTop() + currentTab.getHeight() / 2);
        indicatorElement.getFootPoint().setX(
                currentTab.getLeft() + currentTab.getWidth() / 2);
        indicatorElement.getFootPoint().setY(currentTab.getTop() + currentTab.getHeight() / 2);
    }

    /**
     * The first two terms cancel, so the result is minus the distance from this tab's left edge to
     * the next one's; lefts of 0 and 88 give -88.
     */
    private float getTabOffset(int position) {

        float thisItemStart = tabViews.get(position).getLeft();

        float nextItemStart = tabViews.get(position + 1).getLeft();

        float offset = tabViews.get(position).getLeft() - thisItemStart
                - (nextItemStart - thisItemStart);

        return offset;

    }

    /**
     * The width is halved in integer math before the add, so a 73-px tab at left 0 gives 36, not
     * 36.5.
     */
    private float getTabCenter(int position) {
        float center = tabViews.get(position).getLeft() + tabViews.get(position).getWidth() / 2;

        return center;
    }

    /**
     * Defaults are set first so each lookup falls back to them when the XML omits the attribute;
     * tabBackgroundRes falls back to 0, meaning none.
     */
    private void readAttributes(AttributeSet attrs) {
        textColor = R.color.si_default_text_color_selected;
        selectedTextColor = R.color.si_default_text_color_selected;
        textSize = getResources().getDimension(R.dimen.bigger_text_size);
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ViewPagerIndicator);
        textColor = a.getResourceId(R.styleable.ViewPagerIndicator_si_text_color,
                textColor);
        selectedTextColor = a.getResourceId(R.styleable.ViewPagerIndicator_si_selected_text_color, selectedTextColor);
        textSize = a.getDimension(R.styleable.ViewPagerIndicator_si_text_size, textSize);
        tabBackgroundRes = a.getResourceId(R.styleable.ViewPagerIndicator_si_tab_background, 0);

        a.recycle();
    }

    private void initViews() {
        // Order fixes the stacking in the FrameLayout: the indicator element first, with the
        // scroll view drawn on top of it.
        addElement();
        initScrollView();
        createTabs();
    }

    private void setupPageListener() {
        // Replaces any listener already set on the pager; other code gets callbacks through
        // pageListener instead.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                           int positionOffsetPixels) {

                // The row scrolls only for swipes starting at page 4 or later, aiming near tab
                // position-4 and moving toward the next tab as the swipe advances.
                if(position >= 4){

                    float offsetPercentage;
                    if (positionOffset < curveThreshold) {
                        // Normalized arctan ease from 0 at offset 0 to 1 at the threshold; e.g.
                        // offset 0.3 gives (atan(0)+atan(0.5))/(2·atan(0.5)), which is 0.5.
                        offsetPercentage = (float) ((Math.atan(
                                (positionOffset / curveThreshold * curvature * 2) - curvature) + Math.atan(curvature)) / (2 * Math.atan(
                                curvature)));
                    } else {
                        offsetPercentage = 1;

                    }
                    // Subtracting the negative tab offset moves the target right by that fraction
                    // of one tab spacing; 22*density moves it back 22 dp, e.g. 44 px at density 2.
                    scrollView.scrollTo((int) (getTabCenter(position - 4) - offsetPercentage
                                    * getTabOffset(position - 4) - 22 * density),
                            scrollView.getScrollY());
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (pageListener != null)
                    pageListener.onPageScrollStateChanged(i);
            }

            @Override
            public void onPageSelected(int position) {

                setSelectedTextColor(position);

                if (pageListener != null)
                    pageListener.onPageSelected(position);

            }
        });
    }

    @SuppressLint("NewApi")
    private void setSelectedTextColor(int position) {

        // Restores the previous tab's saved background, which may be a status circle set since it
        // was selected.
        if(this.selectedIndex != -1) {
            if(sdkInt < Build.VERSION_CODES.JELLY_BEAN){
                tabViews.get(this.selectedIndex).setBackgroundDrawable(selectedBackground);
            } else {
                tabViews.get(this.selectedIndex).setBackground(selectedBackground);
            }
        }

        this.selectedIndex = position;
        // Saved before the highlight is drawn, so it holds the tab's own background: its selector
        // or a status circle.
        this.selectedBackground = tabViews.get(position).getBackground();

        for (TextView tV : tabViews) {
            if(selectedBackground == getResources().getDrawable(R.drawable.text_selected)){
                if(sdkInt < Build.VERSION_CODES.JELLY_BEAN){
                    tV.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_selector));
                } else {
                    tV.setBackground(getResources().getDrawable(R.drawable.text_selector));
                }
            }
            // Every tab's text goes back to the default color; the selected one is recolored
            // below.
            tV.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        TextView selectedView = tabViews.get(position);

        if(this.selectedIndex == position){
            if(sdkInt < Build.VERSION_CODES.JELLY_BEAN){
                selectedView.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_selected));
            } else {
                selectedView.setBackground(getResources().getDrawable(R.drawable.text_selected));
            }
            selectedView.setTextColor(getResources().getColor(R.color.backgroundWhite));
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The tab bounds are laid out by this point, which updateIndicatorPosition needs; the work
        // is redone only when size or position changed.
        if(changed && viewPager != null){
            updateIndicatorPosition();
            setSelectedTextColor(viewPager.getCurrentItem());
        }
    }

    @SuppressLint("NewApi")
    public void setStatusCircle(int position, int colorRes) {

        // position must be a valid tab index, because getChildAt returns null outside the child
        // range.
        TextView view = (TextView) tabContainer.getChildAt(position);

        int bgRes;

        // Only the two result colors get their own drawable; any other color id falls back to
        // gray, a darker gray in the dark theme.
        if(colorRes == R.color.trueGreen){
            bgRes = R.drawable.circle_true;
        } else if(colorRes == R.color.falseRed){
            bgRes = R.drawable.circle_false;
        } else if(!darkTheme){
            bgRes = R.drawable.circle_gray;
        } else {
            bgRes = R.drawable.circle_dark_gray;
        }

        if(sdkInt < Build.VERSION_CODES.JELLY_BEAN){
            view.setBackgroundDrawable(getResources().getDrawable(bgRes));
        } else {
            view.setBackground(getResources().getDrawable(bgRes));
        }

        // On the selected tab it is stored as the saved background, so the next selection
        // change restores this circle instead of the selection highlight. Another tab keeps it
        // as its own background, and the selected tab's saved one stays.
        if (this.selectedIndex == position)
            this.selectedBackground = view.getBackground();

    }

    /**
     * Must be called after the adapter has been set on the view pager
     *
     * @param pager
     * @param dark
     */
    public void setViewPager(ViewPager pager, boolean dark) {
        // darkTheme must be set before initViews, since createTabs picks each tab's selector from
        // it; the listener comes last because it uses the tabs and the scroll view.
        viewPager = pager;
        darkTheme = dark;
        initViews();
        setupPageListener();
    }

}
