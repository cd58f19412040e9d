/*
 * Builds the Android view tree for one in-app campaign from its widget model, where the primary
 * container must hold a nested content container and a close-button widget. createInAppView calls
 * buildInAppView, which builds the content through createPrimaryContainer and then through the
 * recursive createContainer and createWidget; createWidget sends each widget kind to its own
 * builder for buttons, text, images or GIFs, rating bars and video. Sizes come from each style and
 * the device dimension, minus an exclude dimension that collects twice the border width of each
 * enclosing container. The build shares several fields: containerId marks the outermost content
 * container, contentView anchors the close button, and closeActionView and inAppView are saved for
 * showing the view and for click handling. widgetRenderer may be replaced by an image or video
 * builder partway through, so the order of steps matters.
 */
package inapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import assets.AssetCleaner;

import com.moengage.inapp.R;
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar;
import com.moengage.inapp.internal.widgets.ratingbar.MoERatingBar;

import threading.MainThreadHandler;

import app.analytics4.SdkInstance;
import app.analytics4.ViewDimension;

import app.core.CommonUtils;
import app.core.JsonUtils2;

import exceptions.ErrorException;
import exceptions.FailureException;
import exceptions.SdkException;

import java.io.File;
import java.io.IOException;
import java.util.List;

import actions.Action2;

import internal.ActionExecutor;
import internal.CoreUtils;

import inapp.video.BaseNudgeBuilder;
import inapp.video.ImageWidgetRenderer;
import inapp.video.VideoNudgeBuilder;
import inapp.video.WidgetRenderer;

import rating.ui.CustomRatingComponent;
import rating.ui.RatingIcon;

import models.Campaign;
import models.ContainerWidget;
import models.InAppWidget;
import models.Insets;
import models.PaddingValues;
import models.RenderOptions;
import models.Spacing;
import models.TextContent;
import models.ViewCreationMeta;
import models.WidgetItem;

import actionmodels.ActionData;

import enums.ContainerType;
import enums.ParentOrientation;
import enums.WidgetKind;
import enums.WidgetType;

import styles.ButtonStyle;
import styles.CloseButtonStyle;
import styles.ContainerStyle;
import styles.GifStyle;
import styles.RatingStyle;
import styles.TextStyle;
import styles.ViewStyle;

/**
 * Handles the creation of in-app view
 */

public class InAppViewEngine extends BaseViewEngine {

    /**
     * Campaign model whose primary container, display type and id drive each build step and are
     * passed to action execution and failure reporting.
     */
    private final Campaign campaign;

    private final SdkInstance sdkInstance;
    /**
     * Device size taken from the creation meta. Every style-based size, margin and padding is
     * scaled against it: widths against its width and heights against its height.
     */
    private final ViewDimension deviceDimen;

    /**
     * Added to the top margin of POP_UP and FULL_SCREEN campaigns in applyContainerLayout, so
     * their container is pushed down by this many pixels.
     */
    private final int statusBarHeight;

    /**
     * Set in buildInAppView before any child is built, to twice the primary container's border
     * width. createPrimaryContainer adds it to the content exclude, and styleContainer subtracts
     * it from the background image size.
     */
    private ViewDimension primaryContainerDimen;

    /**
     * Id of the nested content container. createPrimaryContainer sets it before the recursion
     * starts, so createContainer can tell the outermost content container from the ones nested
     * inside it.
     */
    private int containerId;

    /**
     * Root view of the build, assigned in createInAppView after buildInAppView returns. Click,
     * rating and focus handlers read it when they fire, which is after that assignment.
     */
    private View inAppView;

    /**
     * Set by createButton2 when a button's style has an enabled close action. If several such
     * buttons are built, the last one wins. When it is set, createInAppView passes it to
     * showInAppView in place of the root.
     */
    private View closeActionView = null;

    /**
     * Wrapper returned by createPrimaryContainer, with id 12345. positionCloseButton aligns the
     * close button to this id for POP_UP campaigns, so it must be set before the close button is
     * positioned.
     */
    private View contentView;

    /**
     * Display density. Border widths, star sizes and the close-button sizes in dp are multiplied
     * by it to get pixels.
     */
    private final float density;

    /**
     * Used only to build custom rating bars.
     */
    private final StyleHelper styleHelper;

    /**
     * Downloads bitmaps and GIF files by URL, keyed by campaign id. It is also handed to the video
     * builder.
     */
    private final AssetCleaner imageDownloader;

    /**
     * Created in the constructor only for NON_INTRUSIVE campaigns, otherwise null.
     * createImageView2 replaces it for resizable GIFs and createVideoView2 replaces it for video,
     * so applyContainerLayout and styleContainer use whichever renderer was assigned last during
     * the build.
     */
    private WidgetRenderer widgetRenderer = null;

    /**
     * Creation meta kept so that builders made partway through the build, such as the image and
     * video builders, get the same device and status-bar data.
     */
    private final ViewCreationMeta engineParams;

    /**
     * The base class receives the application context, while density comes from the passed
     * context. Device dimension and status bar height are read once here, so a later change in
     * screen size is not picked up by this engine.
     */
    public InAppViewEngine(Context context, SdkInstance sdkInstance, Campaign campaign, ViewCreationMeta rectProvider) {
        super(context.getApplicationContext(), campaign, rectProvider);
        this.sdkInstance = sdkInstance;
        this.campaign = campaign;
        imageDownloader = new AssetCleaner(context, sdkInstance);
        deviceDimen = rectProvider.getDeviceDimension();
        statusBarHeight = rectProvider.getStatusBarHeight();
        density = context.getResources().getDisplayMetrics().density;
        styleHelper = new StyleHelper(context.getApplicationContext(), sdkInstance, rectProvider, campaign, density);
        engineParams = rectProvider;

        // Only non-intrusive campaigns get a renderer up front. For other display types the field
        // stays null unless an image or video widget assigns one during the build.
        if (campaign.getDisplayType().equals("NON_INTRUSIVE")) {
            widgetRenderer = new WidgetRenderer(sdkInstance, rectProvider, campaign, density);
        }
    }

    /**
     * Creates the in-app view for the campaign, or returns null if it could not be created.
     */
    public View createInAppView() {
        // Any Throwable from the build is caught below. It is logged, mapped to a failure reason
        // for the campaign where it matches, and null is returned, so callers must handle a null
        // view.
        try {
            sdkInstance.sdkRepository.logDebug(this::logCreateInApp);
            sdkInstance.sdkRepository.logDebug(this::logDeviceDimensions);
            // The primary container is passed in directly; buildInAppView requires it to contain a
            // content container and a close-button widget, and throws otherwise.
            final View inAppView = buildInAppView(campaign.getPrimaryContainer());
            // Assigned before the null check. Listeners attached during the build read this field
            // only when they fire, so they see the root that was finally built.
            this.inAppView = inAppView;
            if (inAppView == null) {
                return null;
            }
            sdkInstance.sdkRepository.logDebug(InAppViewEngine::logInAppCreated);
            // The primary container's style is cast to ContainerStyle. An entry animation is
            // applied only when one is set and its resource id is not -1.
            ContainerStyle containerStyle = (ContainerStyle) campaign.getPrimaryContainer().style;
            if (containerStyle.getAnimation() != null
                    && containerStyle.getAnimation().getResId() != -1) {
                Animation animation = AnimationUtils.loadAnimation(
                        getContext(), containerStyle.getAnimation().getResId());
                // Fill-after keeps the view in the animation's final state once it ends instead of
                // snapping back.
                animation.setFillAfter(true);
                inAppView.setAnimation(animation);
            }
            // A clickable root consumes touches that land on its empty areas, so they are not
            // passed to views behind the in-app.
            inAppView.setClickable(true);
            // The first view argument is the close-action button when one was built, otherwise the
            // root itself; the root is always passed as the second.
            DimensionCalculator.showInAppView(
                    sdkInstance, getContext(), closeActionView == null ? inAppView : closeActionView, inAppView,
                    campaign);
            return inAppView;
        } catch (Throwable e) {
            sdkInstance.sdkRepository.logError(1, e, InAppViewEngine::logCreateInAppPrefix);
            // The checks run in this order. UnsupportedOperationException comes from the
            // image-library checks in styleContainer and createImageView2. FailureException comes
            // from download or scaling failures. Any other SdkException gets the third code. A
            // FailureException is matched before SdkException, so it always gets the image code.
            // Other throwables are only logged.
            if (e instanceof UnsupportedOperationException) reportFailure(campaign, "IMP_GIF_LIB_MIS", sdkInstance);
            else if (e instanceof FailureException) reportFailure(campaign, "IMP_IMG_FTH_FLR", sdkInstance);
            else if (e instanceof SdkException) reportFailure(campaign, "IMP_VDO_FTH_FLR", sdkInstance);
            return null;
        }
    }

    /**
     * Message builders like this one are passed to the repository's log calls instead of
     * ready-made strings.
     */
    private String logCreateInApp() {
        return "InApp_8.5.0_ViewEngine createInApp() : Will try to create in-app view for campaign-id: " + campaign.getCampaignId();
    }

    private String logDeviceDimensions() {
        return "InApp_8.5.0_ViewEngine createInApp() : Device Dimensions: " + deviceDimen + " Status Bar height: " + statusBarHeight;

    }

    private static String logCreateInAppPrefix() {
        return "InApp_8.5.0_ViewEngine createInApp() : ";
    }

    private static String logInAppCreated() {
        return "InApp_8.5.0_ViewEngine createInApp() : InApp creation complete, returning created view.";
    }

    /**
     * Builds the primary container with its content and close button.
     *
     * @throws FailureException if there is a image or gif error.
     */
    private View buildInAppView(ContainerWidget container) throws IOException, ErrorException, FailureException, SdkException {
        // The order of steps is fixed: exclude dimension first, then content, then the close
        // button, and layout and styling last, because later steps read fields and sizes that
        // earlier ones set.
        sdkInstance.sdkRepository.logDebug(InAppViewEngine::logCreatePrimaryContainer);
        final RelativeLayout primaryContainer = new RelativeLayout(getContext());
        final ContainerStyle containerStyle = (ContainerStyle) container.style;
        // The primary container's own exclude is its double border width. Example: a border of 2
        // dp at density 3 gives 6 px, so the exclude is (12, 12).
        this.primaryContainerDimen = computeDimensionsWithExclude(container, new ViewDimension(0, 0));
        // Containers use an id offset of 20000 and widgets an offset of 30000. This keeps the ids
        // of containers and widgets that share a model id from clashing in the RelativeLayout
        // rules.
        primaryContainer.setId(container.getId() + 20000);

        // Only the first CONTAINER child is used. If none exists, an IllegalStateException is
        // thrown, which createInAppView catches, logs and turns into a null result.
        WidgetItem netedContainer = findWidgetOfType(container.children, WidgetType.CONTAINER);
        if (netedContainer == null) throw new IllegalStateException("Unexpected Widget type");
        final View containerView = createPrimaryContainer((ContainerWidget) netedContainer.getItem(), primaryContainer);
        if (containerView == null) {
            throw new ErrorException("One of the container/widget creation wasn't successful cannot " +
                    "create view further");
        }
        // Stored before the close button is positioned, because positionCloseButton reads this
        // view's id for POP_UP campaigns.
        this.contentView = containerView;
        primaryContainer.addView(containerView);

        // The first WIDGET child must be the close button. Any other kind aborts the build with an
        // IllegalStateException.
        WidgetItem widgetItem = findWidgetOfType(container.children, WidgetType.WIDGET);
        if (widgetItem == null) throw new IllegalStateException("Unexpected Widget type");
        final InAppWidget closeButton = (InAppWidget) widgetItem.getItem();
        if (closeButton.getKind() != WidgetKind.CLOSE_BUTTON) {
            throw new IllegalStateException("Unexpected Widget type. Expected widget type is close button.");
        }

        // Size derived from the style and the device dimension. Its height is raised below, and it
        // then caps the close button's height and sizes the background.
        ViewDimension containerDimension = DimensionCalculator.calculateDimensions(deviceDimen, containerStyle);
        sdkInstance.sdkRepository.logDebug(() -> logPrimaryContainerDimension(containerDimension));

        // Measured with unspecified specs, so the height is the natural height of the content
        // added so far.
        ViewDimension containerViewDimension = measureView(primaryContainer);
        sdkInstance.sdkRepository.logDebug(() -> logComputedDimension(containerViewDimension));

        // The larger height wins. Example: a style height of 400 px and content measured at 520 px
        // give 520 px, so the content is not cut off.
        containerDimension.height = Math.max(containerDimension.height, containerViewDimension.height);

        // The close button is created only when its style says it is displayed. It is added after
        // the content, so it is drawn above it.
        if (closeButton.getContent().style.isDisplay()) {
            View closeView = createCloseButton2(closeButton, containerDimension);
            positionCloseButton(closeView, (CloseButtonStyle) closeButton.getContent().style);
            primaryContainer.addView(closeView);
        }

        // Layout params and padding are applied after the children are added. styleContainer then
        // adds the background, whose image goes behind the existing children at index 0.
        applyContainerLayout(container, containerDimension, primaryContainer);
        styleContainer(primaryContainer, (ContainerStyle) container.style, containerDimension, true, primaryContainerDimen);
        // Clipping to the outline makes the children follow the background's outline, for example
        // its rounded corners.
        primaryContainer.setClipToOutline(true);

        sdkInstance.sdkRepository.logDebug(InAppViewEngine::logPrimaryContainerCreated);

        return primaryContainer;
    }
    private static String logCreatePrimaryContainer() {
        return "InApp_8.5.0_ViewEngine createPrimaryContainer() : will create primary container";
    }

    private static String logPrimaryContainerCreated() {
        return "InApp_8.5.0_ViewEngine createPrimaryContainer() : creation completed.";
    }

    private static String logPrimaryContainerDimension(ViewDimension containerDimension) {
        return "InApp_8.5.0_ViewEngine createPrimaryContainer() : Campaign Dimension: " + containerDimension;
    }

    private static String logComputedDimension(ViewDimension containerViewDimension) {
        return "InApp_8.5.0_ViewEngine createPrimaryContainer() : Computed Dimension: " + containerViewDimension;
    }

    /**
     * Returns a new dimension equal to twice the container's border width plus the given exclude;
     * the argument itself is not changed. Example: a border of 1.5 dp at density 2 truncates to 3
     * px, and with an incoming exclude of (10, 10) the result is (16, 16).
     */
    private ViewDimension computeDimensionsWithExclude(ContainerWidget container, ViewDimension exclude) {
        sdkInstance.sdkRepository.logDebug(InAppViewEngine::logStyleDimensionsSetting);
        ContainerStyle containerStyle = (ContainerStyle) container.style;
        int borderWidth = 0;
        // The border is counted only when the style also has a background. This matches
        // styleContainer, which returns early without a background, so no border is drawn in that
        // case.
        if (containerStyle.getBackground() != null && containerStyle.getBorder() != null) {
            borderWidth = (int) (containerStyle.getBorder().getWidth() * density);
        }
        ViewDimension toExclude = new ViewDimension(borderWidth * 2, borderWidth * 2);
        sdkInstance.sdkRepository.logDebug(this::logPrimaryContainerExclude);
        sdkInstance.sdkRepository.logDebug(() -> logStyleToExclude(toExclude));

        toExclude.width += exclude.width;
        toExclude.height += exclude.height;

        sdkInstance.sdkRepository.logDebug(() -> logCompletedExclude(toExclude));
        return toExclude;
    }

    private static String logStyleDimensionsSetting() {
        return "InApp_8.5.0_ViewEngine getStyleDimensionsToExclude() : will set dimensions";
    }

    private String logPrimaryContainerExclude() {
        return "InApp_8.5.0_ViewEngine getStyleDimensionsToExclude() : primaryContainerExcludeDimen: "
                + primaryContainerDimen;
    }

    private static String logStyleToExclude(ViewDimension toExclude) {
        return "InApp_8.5.0_ViewEngine getStyleDimensionsToExclude() : toExclude: " + toExclude;
    }

    private static String logCompletedExclude(ViewDimension toExclude) {
        return "InApp_8.5.0_ViewEngine getStyleDimensionsToExclude() : completed toExclude: " + toExclude;
    }

    private void applyContainerLayout(ContainerWidget container, ViewDimension containerDimension, RelativeLayout primaryContainer) throws ErrorException {
        sdkInstance.sdkRepository.logDebug(InAppViewEngine::logPrimaryDimensionsSetting);
        ContainerStyle containerStyle = (ContainerStyle) container.style;
        // Margins from the style are scaled against the device dimension.
        Insets margin = DimensionCalculator.calculateMargins(sdkInstance, deviceDimen, container.style.getMargin());
        // Both POP_UP and FULL_SCREEN have the status bar height added to the top margin; the
        // other three margins stay as scaled.
        if (campaign.getDisplayType().equals("POP_UP") || campaign.getDisplayType().equals("FULL_SCREEN")) {
            margin = new Insets(margin.left, margin.right, margin.top + statusBarHeight, margin.bottom);
        }

        // Non-intrusive campaigns hand layout to the renderer, which gets the container, its style
        // and its size. All other display types use the fixed RelativeLayout params below.
        if (campaign.getDisplayType().equals("NON_INTRUSIVE")) {
            widgetRenderer.layoutNonIntrusive(primaryContainer, containerStyle, containerDimension);
        } else {
            // The width comes from the computed container dimension and the height matches the
            // parent, with the margins computed above.
            ViewGroup.LayoutParams primaryParams = new RelativeLayout.LayoutParams(containerDimension.width,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ((RelativeLayout.LayoutParams) primaryParams).setMargins(margin.left, margin.top, margin.right, margin.bottom);
            primaryContainer.setLayoutParams(primaryParams);
        }

        // Padding is set after the layout params and is scaled per side by transformPadding2.
        Insets padding = transformPadding2(container.style.getPadding());
        primaryContainer.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        sdkInstance.sdkRepository.logDebug(InAppViewEngine::logPrimaryDimensionsCompleted);
    }

    private static String logPrimaryDimensionsSetting() {
        return "InApp_8.5.0_ViewEngine setPrimaryContainerDimensions() : will set dimensions";
    }

    private static String logPrimaryDimensionsCompleted() {
        return "InApp_8.5.0_ViewEngine setPrimaryContainerDimensions() : completed";
    }

    private View createPrimaryContainer(final ContainerWidget container, RelativeLayout primaryContainer) throws IOException, ErrorException, FailureException, SdkException {
        RelativeLayout layout = new RelativeLayout(getContext());

        // Must be set before createContainer runs. The recursion compares each container's id with
        // it to pick RelativeLayout params for the outermost one and to skip margins, padding and
        // style on it.
        containerId = container.getId();
        // The content exclude is this container's double border plus the primary container's.
        // Example: the primary exclude (12, 12) plus a content border of 1 dp at density 3 gives
        // (18, 18).
        ViewDimension dimension = computeDimensionsWithExclude(container, new ViewDimension(primaryContainerDimen.width,
                primaryContainerDimen.height));

        View view = createContainer(container, primaryContainer, dimension);
        if (view == null) {
            throw new ErrorException("One of the container/widget creation wasn't successful cannot " +
                    "create view further");
        }

        // The wrapper wraps its content; its margins come from the content container's style.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ContainerStyle containerStyle = (ContainerStyle) container.style;
        applyLayoutMargins((RelativeLayout.LayoutParams) layoutParams, container.style);
        layout.setLayoutParams(layoutParams);

        Insets padding = transformPadding2(containerStyle.getPadding());
        layout.setPadding(padding.left, padding.top, padding.right, padding.bottom);

        // The width is derived from the style, while the height is the measured height of the
        // built content, so the background fits the real content height.
        ViewDimension containerViewDimension = new ViewDimension(DimensionCalculator.calculateDimensions(deviceDimen, container.style).width,
                measureView(view).height);

        sdkInstance.sdkRepository.logDebug(() -> logPopUpDimensions(containerViewDimension));

        // Passing false makes styleContainer subtract the primary exclude from the background
        // image height as well as its width.
        styleContainer(layout, containerStyle, containerViewDimension, false,
                primaryContainerDimen);

        // The content is added after styling. A background image, if any, was inserted at index 0
        // and stays behind the content.
        layout.addView(view);
        // The campaign-level animation is applied to the wrapper, separately from the primary
        // container's entry animation in createInAppView.
        DimensionCalculator.applyAnimation(sdkInstance, layout, campaign.getAnimation());
        // Fixed id used by positionCloseButton through contentView to align the close button to
        // the content in POP_UP campaigns.
        layout.setId(12345);
        return layout;
    }

    private static String logPopUpDimensions(ViewDimension containerViewDimension) {
        return "InApp_8.5.0_ViewEngine createPopUp() : Pop up view Dimensions: " + containerViewDimension;
    }

    /**
     * Linear scan that returns the first child of the requested type. It returns null for an empty
     * list or when there is no match; callers turn that null into an exception.
     */
    private WidgetItem findWidgetOfType(List<WidgetItem> children, WidgetType type) {
        for (WidgetItem item : children) {
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }

    /**
     * Creates the view for a container along with all of its child views.
     *
     * @param container
     * @return Container view
     * @throws ErrorException   when one of the views fails to build
     * @throws FailureException when there is a image failure.
     */
    private View createContainer(ContainerWidget container, RelativeLayout primaryContainer,
            ViewDimension excludeDimension) throws IOException, ErrorException, FailureException, SdkException {
        LinearLayout layout = new LinearLayout(getContext());
        // Any other orientation value leaves the LinearLayout at its default, which is horizontal.
        switch (container.orientation) {
            case VERTICAL:
                layout.setOrientation(LinearLayout.VERTICAL);
                break;
            case HORIZONTAL:
                layout.setOrientation(LinearLayout.HORIZONTAL);
                break;
            default:
                break;
        }

        // Declared outside the loop. Hidden children skip to the next item with continue before
        // the add, so the view from an earlier pass is never added twice.
        View view = null;
        for (WidgetItem item : container.children) {
            switch (item.getType()) {
                case WIDGET:
                    InAppWidget widget = (InAppWidget) item.getItem();
                    if (!widget.getContent().style.isDisplay()) {
                        sdkInstance.sdkRepository.logDebug(() -> logWidgetDisplayFalse(widget));
                        continue;
                    }
                    // Each child gets this container's double border plus the incoming exclude, so
                    // the exclude grows with nesting. Example: an incoming (12, 12) and a border
                    // of 2 px here pass (16, 16) to the children.
                    view = createWidget(widget, container.orientation, primaryContainer,
                            computeDimensionsWithExclude(container, excludeDimension));
                    break;
                case CONTAINER:
                    ContainerWidget innerContainer = (ContainerWidget) item.getItem();
                    if (!innerContainer.style.isDisplay()) {
                        sdkInstance.sdkRepository.logDebug(() -> logContainerDisplayFalse(innerContainer));
                        continue;
                    }
                    // Nested containers recurse with the same primary container and the grown
                    // exclude.
                    view = createContainer(innerContainer, primaryContainer,
                            computeDimensionsWithExclude(container, excludeDimension));
                    break;
                default:
                    break;
            }
            // A null view from any builder aborts the whole build. createInAppView then logs it
            // and returns null.
            if (view == null) {
                throw new ErrorException("One of the container/widget creation wasn't successful cannot " +
                        "create view further");
            }
            layout.addView(view);
        }
        sdkInstance.sdkRepository.logDebug(() -> logContainer(container));
        // The outermost content container gets RelativeLayout params because it sits inside the
        // RelativeLayout wrapper. Nested containers get LinearLayout params for their LinearLayout
        // parent.
        applyViewDimensions(layout, container.style, containerId != container.getId() ? false : true);
        ContainerStyle containerStyle = (ContainerStyle) container.style;
        // Only nested containers get their own margins, orientation rules, padding and background
        // here. For the outermost one these are handled by createPrimaryContainer and
        // styleContainer instead.
        if (containerId != container.getId()) {
            // The cast holds because applyViewDimensions has just set LinearLayout params for
            // every non-outermost container.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            DimensionCalculator.applyContainerMargins(layoutParams, container.style, deviceDimen);
            layout.setLayoutParams(layoutParams);
            DimensionCalculator.applyParentOrientation(layoutParams, container.orientation, containerStyle);

            Insets padding = transformPadding2(containerStyle.getPadding());
            int borderWidth = 0;
            if (containerStyle.getBackground() != null && containerStyle.getBorder() != null) {
                borderWidth = (int) (containerStyle.getBorder().getWidth() * density);
            }
            // The border width is added to each padding side so the children do not sit on the
            // border. Example: 10 px of scaled padding and a 3 px border give 13 px on each side.
            layout.setPadding(padding.left + borderWidth, padding.top + borderWidth, padding.right + borderWidth,
                    padding.bottom + borderWidth);
            applyContainerStyle(layout, containerStyle);
        }

        // Alignment is applied to every container, the outermost one included.
        DimensionCalculator.applyContainerAlignment(layout, containerStyle.getAlignment());
        layout.setId(container.getId() + 20000);
        return layout;
    }

    private static String logContainer(ContainerWidget container) {
        return "InApp_8.5.0_ViewEngine createContainer() : " + container.style;
    }

    private static String logContainerDisplayFalse(ContainerWidget innerContainer) {
        return "InApp_8.5.0_ViewEngine createContainer() : Display type of container is false. Will not create container. "
                + innerContainer;
    }

    private static String logWidgetDisplayFalse(InAppWidget widget) {
        return "InApp_8.5.0_ViewEngine createContainer() : Display type of widget is false. Will not create widget. " + widget;
    }

    /**
     * Left and right are scaled against the device width, top and bottom against its height. A
     * zero side skips scaling, and each scaled value is truncated to int.
     */
    private Insets transformPadding2(PaddingValues padding) {
        final Insets insets = new Insets((int) (padding.left == 0 ? 0 : DimensionCalculator.scaleToPixels(padding.left,
                deviceDimen.width)), (int) (padding.right == 0 ? 0 : DimensionCalculator.scaleToPixels(padding
                .right, deviceDimen.width)), (int) (padding.top == 0 ? 0 : DimensionCalculator.scaleToPixels(
                padding.top, deviceDimen.height)), (int) (padding.bottom == 0 ? 0 : DimensionCalculator
                .scaleToPixels(padding.bottom, deviceDimen.height)));

        sdkInstance.sdkRepository.logDebug(() -> logTransformPadding(insets));

        return insets;
    }

    private static String logTransformPadding(Insets insets) {
        return "InApp_8.5.0_ViewEngine transformPadding() : Padding: " + insets;
    }

    /**
     * Applies the container's background image or color and its border.
     *
     * @param layout
     * @param containerStyle
     * @param containerDimen
     * @param applyContainerLayoutParams
     * @param excludeDimension
     */
    private void styleContainer(RelativeLayout layout, ContainerStyle containerStyle,
            ViewDimension containerDimen, Boolean applyContainerLayoutParams, ViewDimension excludeDimension)
            throws FailureException {
        sdkInstance.sdkRepository.logDebug(InAppViewEngine::logStyleContainerStart);
        // Without a background nothing is styled, not even the border width set at the end.
        if (containerStyle.getBackground() == null) return;

        int borderWidth = 0;
        int borderRadius = 0;
        if (containerStyle.getBorder() != null) {
            borderWidth = (int) (containerStyle.getBorder().getWidth() * density);
            // The border width is converted to pixels with density, while the radius is taken as
            // given.
            borderRadius = (int) containerStyle.getBorder().getRadius();
        }
        int finalBorderWidth = borderWidth;
        int finalBorderRadius = borderRadius;
        sdkInstance.sdkRepository.logDebug(() -> logStyleBorder(finalBorderWidth, finalBorderRadius));

        if (containerStyle.getBackground().getImageUrl() != null) {
            sdkInstance.sdkRepository.logDebug(InAppViewEngine::logBackgroundContent);
            // An image background needs the image library. Without it an
            // UnsupportedOperationException is thrown, which createInAppView reports with the
            // library reason code.
            if (!JsonUtils2.isGlideAvailable()) {
                sdkInstance.sdkRepository.log(2, InAppViewEngine::logGifLibraryMissingStyle);
                throw new UnsupportedOperationException("Library support not found: Image and gif require Glide library.");
            }

            final ImageView imageView = new ImageView(getContext());
            final RelativeLayout.LayoutParams rlp;
            // When the primary container has a container type, the image fills the parent and is
            // styled by the renderer if that renderer is a BaseNudgeBuilder. Otherwise only an
            // error is logged and the image keeps its params.
            if (getPrimaryContainer().getContainerType() != null) {
                rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                if (widgetRenderer instanceof BaseNudgeBuilder) {
                    ((BaseNudgeBuilder) widgetRenderer).applyStyle(containerStyle, imageView);
                } else {
                    sdkInstance.sdkRepository.log(1, InAppViewEngine::logResizableNudgeError);
                }
            } else {
                // Example: a container of (900, 1200) with an exclude of (12, 12) gives an image
                // of 888 × 1200 when the flag is true, and 888 × 1188 when it is false. The width
                // is always reduced.
                int subHeight = applyContainerLayoutParams ? containerDimen.height : containerDimen.height - excludeDimension.height;
                rlp = new RelativeLayout.LayoutParams(containerDimen.width -
                        excludeDimension.width,
                        subHeight);
            }

            imageView.setLayoutParams(rlp);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            String url = containerStyle.getBackground().getImageUrl();
            // GIF URLs are downloaded as files and loaded as animated media. Other URLs are
            // downloaded as bitmaps and scaled to the container dimension, not to the reduced
            // image size.
            if (CommonUtils.isGifUrl(url)) {
                File gifFile = imageDownloader.downloadFile(url, campaign.getCampaignId());
                // A null or missing file, a null bitmap or a failed scale each throw
                // FailureException, which is reported with the image reason code.
                if (gifFile == null || !gifFile.exists()) {
                    throw new FailureException("Gif Download failure");
                }
                CoreUtils.loadMedia(
                        getContext(),
                        sdkInstance, imageView, gifFile, containerStyle.getBorder(), density, true);
            } else {
                Bitmap bitmap = imageDownloader.downloadBitmap(getContext(), url, campaign.getCampaignId());
                if (bitmap == null) {
                    throw new FailureException("Image Download failure");
                }
                Bitmap scaledBitmap = DimensionCalculator.scaleBitmap(bitmap, containerDimen);
                if (scaledBitmap == null) {
                    throw new FailureException("Image Scaling failure");
                }
                CoreUtils.loadMedia(
                        getContext(),
                        sdkInstance, imageView, scaledBitmap, containerStyle.getBorder(), density, false);
            }
            // Inserted at index 0 so the image is drawn behind any children already in the layout
            // or added later.
            layout.addView(imageView, 0);
        } else {
            // Without an image, the background is a GradientDrawable carrying the optional color
            // and the border.
            GradientDrawable shape = new GradientDrawable();
            if (containerStyle.getBackground().getColor() != null) {
                shape.setColor(DimensionCalculator.parseColor(containerStyle.getBackground().getColor()));
            }
            if (containerStyle.getBorder() != null) {
                DimensionCalculator.applyBorder(containerStyle.getBorder(), shape, density);
            }
            DimensionCalculator.applyBackground(layout, shape, campaign.getDisplayType());
        }
        // Runs for both the image and the color branch, once a background exists.
        DimensionCalculator.applyBorderWidth(borderWidth, layout);
    }

    private static String logStyleContainerStart() {
        return "InApp_8.5.0_ViewEngine styleContainer() : will style container";
    }

    private static String logStyleBorder(int borderWidth, int borderRadius) {
        return "InApp_8.5.0_ViewEngine styleContainer() : borderWidth: " + borderWidth + ", borderRadius: "
                + borderRadius;
    }

    private static String logGifLibraryMissingStyle() {
        return "InApp_8.5.0_ViewEngine styleContainer() : Image is of gif type,glide library is missing.";
    }

    private static String logBackgroundContent() {
        return "InApp_8.5.0_ViewEngine styleContainer() : background has content.";
    }

    private static String logResizableNudgeError() {
        return "InApp_8.5.0_ViewEngine styleContainer() : error styling resizeable nudge.";
    }

    /**
     * The height is the larger of the style height and the measured height, and the width always
     * comes from the style.
     */
    private void applyViewDimensions(View view, ViewStyle style, Boolean isOutermostContainer) {
        ViewDimension viewDimension = DimensionCalculator.calculateDimensions(deviceDimen, style);
        sdkInstance.sdkRepository.logDebug(() -> logPopUpCampaignDimension(viewDimension));
        ViewDimension layoutDimension = measureView(view);
        sdkInstance.sdkRepository.logDebug(() -> logPopUpComputed(layoutDimension));
        viewDimension.height = Math.max(viewDimension.height, layoutDimension.height);
        // For fullscreen primary containers the height is replaced by MATCH_PARENT, whatever was
        // computed.
        if (getPrimaryContainer().getContainerType() == ContainerType.FULLSCREEN) {
            // Fullscreen containers take the full height of the parent.
            viewDimension.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // The params type must match the parent: RelativeLayout params for the outermost container
        // and LinearLayout params for nested ones.
        view.setLayoutParams(isOutermostContainer
                ? new RelativeLayout.LayoutParams(viewDimension.width, viewDimension.height)
                : new LinearLayout.LayoutParams(viewDimension.width, viewDimension.height));
    }

    private static String logPopUpCampaignDimension(final ViewDimension viewDimension) {
        return "InApp_8.5.0_ViewEngine setViewDimensionsPopUp() : Campaign Dimension " + viewDimension;
    }

    private static String logPopUpComputed(final ViewDimension viewDimension) {
        return "InApp_8.5.0_ViewEngine setViewDimensionsPopUp() : Computed dimension: " + viewDimension;
    }

    /**
     * Applies the background color and border of the container style to the layout, if set.
     *
     * @param layout
     * @param containerStyle
     */
    private void applyContainerStyle(LinearLayout layout, ContainerStyle containerStyle) {
        // The color alone is set as a plain background color. If a border exists, that background
        // is replaced by a bordered drawable carrying the same color.
        if (containerStyle.getBackground() != null && containerStyle.getBackground().getColor() != null) {
            layout.setBackgroundColor(DimensionCalculator.parseColor(containerStyle.getBackground().getColor()));
        }
        if (containerStyle.getBorder() != null) {
            GradientDrawable shape = DimensionCalculator.createBorderDrawable(containerStyle.getBorder(), density);
            if (containerStyle.getBackground() != null && containerStyle.getBackground().getColor() != null) {
                shape.setColor(DimensionCalculator.parseColor(containerStyle.getBackground().getColor()));
            }
            DimensionCalculator.applyBackground(layout, shape, campaign.getDisplayType());
        }
    }

    /**
     * To get dimension values from a view
     *
     * @param view
     * @return {@link ViewDimension} with the actual dimension.
     */
    private ViewDimension measureView(View view) {
        // MeasureSpec.UNSPECIFIED has the value 0, so both specs mean unspecified mode with size
        // 0, and the view reports its natural size.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return new ViewDimension(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Throws IllegalStateException when the campaign has no primary container. createInAppView
     * catches it and returns null.
     */
    private ContainerStyle getPrimaryContainer() {
        final ContainerWidget container = campaign.getPrimaryContainer();
        if (container == null) {
            throw new IllegalStateException("no primary container found");
        }
        return (ContainerStyle) container.style;
    }

    /**
     * Writes all four margins from the style, scaled against the device width or height, and
     * overwrites any margins already in the params.
     */
    private void applyLayoutMargins(RelativeLayout.LayoutParams layoutParams, ViewStyle style) {
        Spacing margin = style.getMargin();
        layoutParams.leftMargin = DimensionCalculator.scaleToPixels(margin.left, deviceDimen.width);
        layoutParams.rightMargin = DimensionCalculator.scaleToPixels(margin.right, deviceDimen.width);
        layoutParams.topMargin = DimensionCalculator.scaleToPixels(margin.top, deviceDimen.height);
        layoutParams.bottomMargin = DimensionCalculator.scaleToPixels(margin.bottom, deviceDimen.height);
    }

    /**
     * positions close button in the layout depending on the campaign display type.
     *
     * @param closeButton
     * @param closeButtonStyle
     */
    private void positionCloseButton(View closeButton, CloseButtonStyle closeButtonStyle) {
        // The cast relies on createCloseButton2 having set RelativeLayout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();

        switch (closeButtonStyle.getPosition()) {
            case LEFT:
                // For POP_UP the button aligns to the content's top-left corner and is shifted by
                // its scaled margin minus 21 dp, with the top pulled up by 21 dp below. Example at
                // density 2 with zero margin: a left margin of -42 px and a top margin of -42 px
                // put the center of the 84 px button on the corner.
                if (campaign.getDisplayType().equals("POP_UP")) {
                    params.addRule(RelativeLayout.ALIGN_TOP, contentView.getId());
                    params.addRule(RelativeLayout.ALIGN_LEFT, contentView.getId());
                    params.leftMargin += DimensionCalculator.scaleToPixels(closeButtonStyle.getMargin().left, deviceDimen.width)
                            - 21 * density;
                } else {
                    // For other display types the button aligns to the parent edge, and the style
                    // margin is not applied.
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
                break;
            case RIGHT:
                // The mirror of the LEFT case: the right margin carries the shift and the button
                // aligns to the content's top-right corner.
                if (campaign.getDisplayType().equals("POP_UP")) {
                    params.rightMargin += DimensionCalculator.scaleToPixels(closeButtonStyle.getMargin().right, deviceDimen.width)
                            - 21 * density;
                    params.addRule(RelativeLayout.ALIGN_TOP, contentView.getId());
                    params.addRule(RelativeLayout.ALIGN_RIGHT, contentView.getId());
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
                break;
            // Other positions add no horizontal rule, so the button stays at the RelativeLayout's
            // default start position.
            default:
                break;
        }

        if (campaign.getDisplayType().equals("POP_UP")) {
            // For POP_UP the top margin drops by 21 dp whatever the position, so the button half
            // overlaps the content's top edge.
            params.topMargin -= (int) (21 * density);
        }
        closeButton.setLayoutParams(params);
    }

    /**
     * Creates view for type {@link WidgetType#WIDGET} according to Widget type.
     *
     * @param widget
     * @return created view
     * @throws ErrorException   when the view is not recognised
     * @throws FailureException when there is a failure to load image or gif
     */
    private View createWidget(InAppWidget widget, ParentOrientation parentOrientation,
            RelativeLayout primaryContainer, ViewDimension excludeDimension) throws IOException, ErrorException, FailureException, SdkException {
        sdkInstance.sdkRepository.logDebug(() -> logCreateWidget(widget));
        sdkInstance.sdkRepository.logDebug(() -> logWidgetToExclude(excludeDimension));
        View view = null;
        // TEXT and FEEDBACK_TEXT share the text builder. Kinds without a builder leave the view
        // null, which throws below.
        switch (widget.getKind()) {
            case BUTTON:
                view = createButton2(widget, parentOrientation, excludeDimension);
                break;
            case TEXT:
            case FEEDBACK_TEXT:
                view = createTextView2(widget, parentOrientation, excludeDimension);
                break;
            case IMAGE:
                view = createImageView2(widget, parentOrientation, primaryContainer, excludeDimension);
                break;
            case RATING:
                view = createRatingBar2(widget, parentOrientation, excludeDimension);
                break;
            case CUSTOM_RATING:
                view = createCustomRatingBar2(widget, parentOrientation, excludeDimension);
                break;
            case VIDEO:
                view = createVideoView2(widget, parentOrientation, primaryContainer, excludeDimension);
                break;
            default:
                break;
        }

        if (view == null) {
            throw new ErrorException("View type not recognised. Type " + widget.getKind());
        }
        // The widget id offset of 30000 keeps widget ids apart from container ids, which use
        // 20000.
        view.setId(widget.getId() + 30000);
        view.setClickable(true);
        // Click actions are attached after the kind-specific builder, so a listener set here
        // replaces any the builder may have added.
        attachActions(view, widget.getActions());
        DimensionCalculator.applyWidgetSpacing(sdkInstance, view, widget.getSpacing());
        // Focusability follows the widget style, in touch mode as well. The listener is attached
        // only to focusable widgets.
        boolean isFocusable = widget.getContent().style.isFocusable();
        view.setFocusable(isFocusable);
        view.setFocusableInTouchMode(isFocusable);
        if (isFocusable) {
            view.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(widget, v, hasFocus));
        }
        return view;
    }

    private static String logCreateWidget(InAppWidget widget) {
        return "InApp_8.5.0_ViewEngine createWidget() : Creating widget: " + widget;
    }

    private static String logWidgetToExclude(ViewDimension excludeDimension) {
        return "InApp_8.5.0_ViewEngine createWidget() : toExclude: " + excludeDimension;
    }

    private static String logTextCampaignDimension(ViewDimension campaignDimension) {
        return "InApp_8.5.0_ViewEngine createTextView() : Campaign Dimension: " + campaignDimension;
    }

    private static String logTextToExclude(ViewDimension excludeDimension) {
        return "InApp_8.5.0_ViewEngine createTextView() : toExclude: " + excludeDimension;
    }

    private static String logTextPadding(Insets padding) {
        return "InApp_8.5.0_ViewEngine createTextView() : Padding: " + padding;
    }

    private static String logTextFinalDimension(ViewDimension finalDimension) {
        return "InApp_8.5.0_ViewEngine createTextView() : Final Dimensions: " + finalDimension;
    }

    /**
     * Creates a image type widget.
     *
     * @param widget
     * @return ImageView as view, or its container for a resizable gif.
     * @throws ErrorException
     * @throws FailureException
     */
    private View createImageView2(InAppWidget widget, ParentOrientation parentOrientation, RelativeLayout primaryContainer, ViewDimension excludeDimension) throws ErrorException, FailureException {
        sdkInstance.sdkRepository.logDebug(() -> logImageWidget(widget));
        boolean isGifType = CommonUtils.isGifUrl(widget.getContent().text);
        // The library check runs for every image widget, not only GIFs. Without the library an
        // UnsupportedOperationException is thrown and reported with the library reason code.
        if (!JsonUtils2.isGlideAvailable()) {
            sdkInstance.sdkRepository.log(2, InAppViewEngine::logGifDependencyMissing);
            throw new UnsupportedOperationException("Library support not found: Image and gif require Glide library.");
        }
        final ImageView imageView = new ImageView(getContext());
        GifStyle gifStyle = (GifStyle) (widget.getContent().style);
        ContainerStyle primaryStyle = getPrimaryContainer();
        // A GIF is resizable only when the primary container has a container type. Its size then
        // comes from the primary container's style instead of the widget's.
        boolean resizableGif = isGifType && primaryStyle.getContainerType() != null;
        ViewDimension imageDim
                = resizableGif ? DimensionCalculator.calculateDimensions(deviceDimen, primaryStyle) :
                DimensionCalculator.calculateDimensions(deviceDimen, gifStyle);
        sdkInstance.sdkRepository.logDebug(() -> logImageCampaignDimension(imageDim));
        sdkInstance.sdkRepository.logDebug(() -> logImageToExclude(excludeDimension));
        if (resizableGif) {
            // Replaces widgetRenderer with an image renderer that wraps this view. Later steps,
            // such as styleContainer and applyContainerLayout, then use this renderer.
            widgetRenderer = new ImageWidgetRenderer(getContext(), sdkInstance, engineParams, campaign, density, imageView);
        }

        // For fullscreen primary containers the renderer's dimensions replace the ones derived
        // from the style.
        if (primaryStyle.getContainerType() == ContainerType.FULLSCREEN) {
            ViewDimension fullScreenDim = widgetRenderer.computeFullscreenDimensions((ContainerStyle) primaryStyle);
            sdkInstance.sdkRepository.logDebug(() -> logImageDimensionsFullscreen(fullScreenDim));
            imageDim.width = fullScreenDim.width;
            imageDim.height = fullScreenDim.height;
        }

        // The exclude is subtracted from both axes. Example: (900, 600) minus (16, 16) gives (884,
        // 584). The load methods keep this width and recompute the height from the aspect ratio.
        ViewDimension imageFinalDimension = new ViewDimension(imageDim.width - excludeDimension.width,
                imageDim.height - excludeDimension.height);

        if (isGifType) {
            loadGifInto(imageView, resizableGif, widget, gifStyle, imageFinalDimension,
                    gifStyle.getRenderOptions());
        } else {
            loadBitmapInto(imageView, widget, imageFinalDimension, gifStyle.getRenderOptions());
        }

        // Rebuilt from the size that the load method set on the view, as FrameLayout params, so
        // gravity can be set.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageView.getLayoutParams().width,
                imageView.getLayoutParams().height);
        if (resizableGif) {
            layoutParams.gravity = Gravity.CENTER;
        } else {
            DimensionCalculator.applyImageLayoutParams(layoutParams, parentOrientation, gifStyle);
        }

        Insets margin = DimensionCalculator.calculateMargins(sdkInstance, deviceDimen, gifStyle.getMargin());
        sdkInstance.sdkRepository.logDebug(() -> logImageMarginSpacing(margin));

        layoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom);
        if (resizableGif) {
            imageView.setLayoutParams(layoutParams);
        } else {
            // Inline images sit in a LinearLayout, so the gravity is carried over to its params.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(layoutParams);
            // The LinearLayout copy constructor takes only size and margins, so gravity is copied
            // by hand.
            linearParams.gravity = layoutParams.gravity;
            imageView.setLayoutParams(linearParams);
        }
        Insets padding = transformPadding2(gifStyle.getPadding());
        sdkInstance.sdkRepository.logDebug(() -> logImagePadding(padding));

        imageView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        sdkInstance.sdkRepository.logDebug(() -> logWidgetCreationCompleted(widget));

        if (resizableGif) {
            sdkInstance.sdkRepository.logDebug(InAppViewEngine::logResizableGifContainer);
            // For a resizable GIF the renderer's built view is returned in place of the bare image
            // view.
            return ((ImageWidgetRenderer) widgetRenderer).buildView(parentOrientation, primaryContainer, excludeDimension);
        } else {
            return imageView;
        }
    }

    private static String logResizableGifContainer() {
        return "InApp_8.5.0_ViewEngine createImageView() : resizeable gif, creating container";
    }

    private static String logWidgetCreationCompleted(InAppWidget widget) {
        return "InApp_8.5.0_ViewEngine createImageView() : widget: " + widget + " creation completed";
    }

    private void loadBitmapInto(ImageView imageView, InAppWidget image,
            ViewDimension calculatedDimension, RenderOptions renderOptions) throws FailureException {
        sdkInstance.sdkRepository.logDebug(InAppViewEngine::logLoadBitmap);
        // A null URL returns without downloading and without setting layout params on the view.
        if (image.getContent().text == null) {
            return;
        }
        Bitmap bitmap = imageDownloader.downloadBitmap(getContext(), image.getContent().text, campaign.getCampaignId());
        if (bitmap == null) {
            throw new FailureException("Image Download failure");
        }
        ViewDimension bitmapDim = new ViewDimension(bitmap.getWidth(), bitmap.getHeight());
        sdkInstance.sdkRepository.logDebug(() -> logBitmapDimensions(bitmapDim));
        // The height keeps the bitmap's aspect ratio using integer math. Example: a 600 × 400
        // bitmap at width 884 gives 400 × 884 / 600 = 589.
        calculatedDimension.height = ((bitmapDim.height * calculatedDimension.width) / bitmapDim.width);
        sdkInstance.sdkRepository.logDebug(() -> logBitmapFinalDimension(calculatedDimension));
        // LinearLayout params are set here. createImageView2 reads their size and then replaces
        // them with its own params.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(calculatedDimension.width, calculatedDimension.height));
        Bitmap scaledBitmap = DimensionCalculator.scaleBitmap(bitmap, calculatedDimension);
        if (scaledBitmap == null) {
            throw new FailureException("Image Scaling failure");
        }

        CoreUtils.loadMedia(
                super.getContext(), sdkInstance, imageView, scaledBitmap, renderOptions,
                density, false);

        sdkInstance.sdkRepository.logDebug(InAppViewEngine::logBitmapCompleted);
    }

    private static String logLoadBitmap() {
        return "InApp_8.5.0_ViewEngine loadBitmap() : will load bitmap in ImageView.";
    }

    private static String logBitmapDimensions(ViewDimension bitmapDim) {
        return "InApp_8.5.0_ViewEngine loadBitmap() : Image dimensions: " + bitmapDim;
    }

    private static String logBitmapFinalDimension(ViewDimension calculatedDimension) {
        return "InApp_8.5.0_ViewEngine loadBitmap() : Final dimensions: " + calculatedDimension;
    }

    private static String logBitmapCompleted() {
        return "InApp_8.5.0_ViewEngine loadBitmap() : completed";
    }

    private void loadGifInto(final ImageView imageView, boolean resizableGif,
            InAppWidget image, GifStyle gifStyle, ViewDimension calculatedDimension,
            RenderOptions renderOptions) throws FailureException {
        sdkInstance.sdkRepository.logDebug(InAppViewEngine::logLoadGif);
        // The file is downloaded synchronously on the calling thread. Only the display step is
        // posted to the main thread.
        File file = imageDownloader.downloadFile(image.getContent().text, campaign.getCampaignId());
        if (file == null || !file.exists()) {
            throw new FailureException("Gif Download failure");
        }
        sdkInstance.sdkRepository.logDebug(() -> logGifRealDimension(gifStyle));
        // The height follows the style's width-to-height ratio. Example: a style of 50 × 25 at
        // width 884 gives 442.
        calculatedDimension.height = (int) (((gifStyle.getHeight() * calculatedDimension.width) / gifStyle.getWidth()));
        sdkInstance.sdkRepository.logDebug(() -> logGifFinalDimension(calculatedDimension));
        // A resizable GIF is centered in a FrameLayout and stretched with FIT_XY. An inline GIF
        // uses LinearLayout params and keeps its aspect ratio with FIT_CENTER.
        if (resizableGif) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(calculatedDimension.width,
                    calculatedDimension.height);
            params.gravity = Gravity.CENTER;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView.setLayoutParams(new LinearLayout.LayoutParams(calculatedDimension
                    .width, calculatedDimension.height));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        Handler handler = MainThreadHandler.TaskExecutor.getMainThreadHandler();
        // Loading runs after this method returns, so a failure there is only logged by loadGifFile
        // and never reaches the reason-code mapping in createInAppView.
        handler.post(() -> loadGifFile(imageView, file, renderOptions));
        sdkInstance.sdkRepository.logDebug(InAppViewEngine::logGifCompleted);
    }

    private static String logGifCompleted() {
        return "InApp_8.5.0_ViewEngine loadGif() : completed";
    }

    private static String logGifError() {
        return "InApp_8.5.0_ViewEngine styleContainer() : ";
    }

    private static String logGifDependencyMissing() {
        return "InApp_8.5.0_ViewEngine createImageView() : Image is of gif type, gif dependency not present";
    }

    private static String logLoadGif() {
        return "InApp_8.5.0_ViewEngine loadGif() : will load gif in ImageView.";
    }

    private static String logGifRealDimension(GifStyle gifStyle) {
        ViewDimension viewDimension = new ViewDimension((int) gifStyle.getWidth(), (int) gifStyle.getHeight());
        return "InApp_8.5.0_ViewEngine loadGif() : Real dimensions: " + viewDimension;
    }

    private static String logGifFinalDimension(ViewDimension dimension) {
        return "InApp_8.5.0_ViewEngine loadGif() : Final Dimensions: " + dimension;
    }

    private void loadGifFile(final ImageView imageView, File file,
                                                   RenderOptions renderOptions) {
        // Catches every Throwable, because this runs from the main-thread handler where nothing
        // else would catch it.
        try {
            CoreUtils.loadMedia(
                    getContext(),
                    sdkInstance, imageView, file, renderOptions, density, true);
        } catch (Throwable ex) {
            sdkInstance.sdkRepository.logError(1, ex, InAppViewEngine::logGifError);
        }
    }

    private static String logImageMarginSpacing(Insets margin) {
        return "InApp_8.5.0_ViewEngine createImageView() : Image marginSpacing: " + margin;
    }

    private static String logImagePadding(Insets padding) {
        return "InApp_8.5.0_ViewEngine createImageView() : Image Padding: " + padding;
    }

    private static String logImageCampaignDimension(ViewDimension imageDimen) {
        return "InApp_8.5.0_ViewEngine createImageView() : Campaign Dimension: " + imageDimen;
    }

    private static String logImageDimensionsFullscreen(ViewDimension fullScreenDim) {
        return "InApp_8.5.0_ViewEngine createImageView(): fullscreen Dimensions: " + fullScreenDim;
    }

    private static String logImageToExclude(ViewDimension excludeDimension) {
        return "InApp_8.5.0_ViewEngine createImageView() : toExclude: " + excludeDimension;
    }

    private static String logImageWidget(InAppWidget widget) {
        return "InApp_8.5.0_ViewEngine createImageView() : Will create this widget: " + widget;
    }

    /**
     * This method creates a {@link android.widget.TextView} type widget.
     *
     * @param widget
     * @return TextView as view.
     */
    private TextView createTextView2(InAppWidget widget, ParentOrientation parentOrientation, ViewDimension excludeDimension) {
        sdkInstance.sdkRepository.logDebug(() -> logTextWidget(widget));
        final TextView textView = new TextView(getContext());
        applyTextContent(textView, widget.getContent());
        TextStyle textStyle = (TextStyle) widget.getContent().style;
        // The one-argument setTextSize uses scaled pixels, so the font size follows the user's
        // text-scale setting.
        textView.setTextSize(textStyle.getFontStyle().getSize());
        if (textStyle.getFontStyle().getColor() != null) {
            textView.setTextColor(DimensionCalculator.getTextColor(sdkInstance, textStyle));
        }
        // The font is looked up by name among the app's font resources. A result of 0 means none
        // was found, and the default typeface is kept.
        int fontId = getContext().getResources().getIdentifier(textStyle.getFontStyle().
                getFontName(), "font", getContext().getPackageName());
        if (fontId > 0) {
            Typeface typeface = ResourcesCompat.getFont(getContext(), fontId);
            textView.setTypeface(typeface);
        }
        ViewDimension textDimension = DimensionCalculator.calculateDimensions(deviceDimen, widget.getContent().style);
        // Only the width is reduced by the exclude. The height is then set to wrap the text.
        textDimension.width -= excludeDimension.width;
        sdkInstance.sdkRepository.logDebug(() -> logTextCampaignDimension(textDimension));
        sdkInstance.sdkRepository.logDebug(() -> logTextToExclude(excludeDimension));
        textDimension.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        Insets padding = transformPadding2(textStyle.getPadding());
        sdkInstance.sdkRepository.logDebug(() -> logTextPadding(padding));
        textView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        sdkInstance.sdkRepository.logDebug(() -> logTextFinalDimension(textDimension));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(textDimension.width, textDimension.height);
        DimensionCalculator.applyParentOrientation(lp, parentOrientation, textStyle);
        Insets margin = DimensionCalculator.calculateMargins(sdkInstance, deviceDimen, textStyle.getMargin());
        lp.setMargins(margin.left, margin.top, margin.right, margin.bottom);
        textView.setLayoutParams(lp);
        GradientDrawable shape = new GradientDrawable();
        if (textStyle.getBackground() != null && textStyle.getBackground().getColor() != null) {
            shape.setColor(DimensionCalculator.parseColor(textStyle.getBackground().getColor()));
        }
        if (textStyle.getBorder() != null) {
            DimensionCalculator.applyBorder(textStyle.getBorder(), shape, density);
        }
        DimensionCalculator.applyBackground(textView, shape, campaign.getDisplayType());
        // A parsed alignment is combined with CENTER. Without one, the text is centered unless the
        // campaign is non-intrusive and the widget is plain text, which keeps the default gravity.
        Integer gravity = DimensionCalculator.parseGravity(textStyle.getAlignment());
        if (gravity != null) {
            textView.setGravity(gravity | Gravity.CENTER);
        } else if (!campaign.getDisplayType().equals("NON_INTRUSIVE")
                || widget.getKind() == WidgetKind.FEEDBACK_TEXT) {
            textView.setGravity(Gravity.CENTER);
        }
        // Visibility comes from the style value, so a text widget can be built but not shown.
        textView.setVisibility(textStyle.getVisibility().getValue());
        // A value of -1 means no line limit. Any other value caps the lines and ellipsizes the
        // end.
        if (textStyle.getMaxLines() != -1) {
            textView.setMaxLines(textStyle.getMaxLines());
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        return textView;
    }

    private static String logTextWidget(InAppWidget widget) {
        return "InApp_8.5.0_ViewEngine createTextView() : Will create text widget: " + widget;
    }

    private View createVideoView2(InAppWidget widget, ParentOrientation parentOrientation,
            RelativeLayout primaryContainer, ViewDimension excludeDimension)
            throws IOException, ErrorException, SdkException {
        sdkInstance.sdkRepository.logDebug(InAppViewEngine::logVideoView);
        // The video builder becomes widgetRenderer before the view is created, so later styling
        // and layout steps use it.
        VideoNudgeBuilder widgetBuilder
                = new VideoNudgeBuilder(getContext(), sdkInstance,
                engineParams, campaign, imageDownloader, density, widget);
        widgetRenderer = widgetBuilder;
        return widgetBuilder.createView2(parentOrientation, primaryContainer, excludeDimension);
    }

    private static String logVideoView() {
        return "InApp_8.5.0_ViewEngine createVideoView(): ";
    }

    /**
     * creates a button type view.
     *
     * @param buttonWidget
     * @param parentOrientation
     * @param excludeDimension
     * @return returns a {@link Button} as view.
     */
    private Button createButton2(InAppWidget buttonWidget, ParentOrientation parentOrientation,
            ViewDimension excludeDimension) {
        sdkInstance.sdkRepository.logDebug(() -> logCreateButton(buttonWidget));
        final Button button = new Button(getContext());
        // setAllCaps(false) is called inside applyTextContent, so themes that set buttons to all
        // caps do not change the text.
        applyTextContent(button, buttonWidget.getContent());
        ButtonStyle buttonStyle = (ButtonStyle) buttonWidget.getContent().style;
        sdkInstance.sdkRepository.logDebug(() -> logButtonStyle(buttonStyle));

        button.setTextSize(buttonStyle.getFontStyle().getSize());

        if (buttonStyle.getFontStyle().getColor() != null) {
            button.setTextColor(DimensionCalculator.getTextColor(sdkInstance, buttonStyle));
        }
        int fontId = getContext().getResources().getIdentifier(buttonStyle.getFontStyle().getFontName(),
                "font", getContext().getPackageName());
        if (fontId > 0) {
            Typeface typeface = ResourcesCompat.getFont(getContext(), fontId);
            button.setTypeface(typeface);
        }
        ViewDimension calculatedDimension = DimensionCalculator
                .calculateDimensions(deviceDimen, buttonWidget.getContent().style);
        sdkInstance.sdkRepository.logDebug(() -> logButtonCampaignDimension(calculatedDimension));
        Insets padding = transformPadding2(buttonStyle.getPadding());
        sdkInstance.sdkRepository.logDebug(() -> logButtonPadding(padding));

        button.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        // Measured after text, font and padding are set, so the natural height reflects all three.
        ViewDimension buttonDimension = measureView(button);
        sdkInstance.sdkRepository.logDebug(() -> logButtonCalculatedDimension(buttonDimension));
        // The minimum height in dp is converted to pixels. It replaces the calculated height only
        // when the measured height is smaller. Example at density 2: 48 dp gives 96 px, and a
        // measured height of 80 px sets the height to 96 px.
        int minHeight = dpToPx(buttonStyle.getMinHeight());
        sdkInstance.sdkRepository.logDebug(() -> logButtonMinHeight(minHeight));
        if (minHeight > buttonDimension.height) {
            calculatedDimension.height = minHeight;
        }

        // The exclude width is subtracted only for non-intrusive campaigns; other display types
        // keep the style width.
        if (campaign.getDisplayType().equals("NON_INTRUSIVE")) {
            calculatedDimension.width -= excludeDimension.width;
        }
        sdkInstance.sdkRepository.logDebug(() -> logButtonFinalDimension(calculatedDimension));


        LinearLayout.LayoutParams lp;
        if (getPrimaryContainer().getContainerType() != null) {
            // With a typed primary container the button spans the parent's width.
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, calculatedDimension.height);
        } else {
            lp = new LinearLayout.LayoutParams(calculatedDimension.width, calculatedDimension.height);
        }
        DimensionCalculator.applyParentOrientation(lp, parentOrientation, buttonStyle);
        Insets margin = DimensionCalculator.calculateMargins(sdkInstance, deviceDimen, buttonStyle.getMargin());
        lp.setMargins(margin.left, margin.top, margin.right, margin.bottom);
        button.setLayoutParams(lp);

        Drawable drawable = DimensionCalculator.createButtonBackground(sdkInstance, density, buttonStyle);
        DimensionCalculator.applyBackground(button, drawable, campaign.getDisplayType());

        Integer gravity = DimensionCalculator.parseGravity(buttonStyle.getAlignment());
        // A parsed alignment is combined with CENTER, otherwise the button is simply centered.
        button.setGravity(gravity != null ? Gravity.CENTER | gravity : Gravity.CENTER);

        // Marks this button as the view passed to showInAppView in createInAppView.
        if (buttonStyle.getCloseAction() != null && buttonStyle.getCloseAction().isEnabled()) {
            closeActionView = button;
        }
        return button;
    }

    private static String logCreateButton(InAppWidget buttonWidget) {
        return "InApp_8.5.0_ViewEngine createButton() : Will create button widget " + buttonWidget;
    }

    private static String logButtonStyle(ButtonStyle buttonStyle) {
        return "InApp_8.5.0_ViewEngine createButton() : Style: " + buttonStyle;
    }

    private static String logButtonCampaignDimension(ViewDimension calculatedDimension) {
        return "InApp_8.5.0_ViewEngine createButton() : Campaign Dimension: " + calculatedDimension;
    }

    private static String logButtonPadding(Insets padding) {
        return "InApp_8.5.0_ViewEngine createButton() : Padding: " + padding;
    }

    /**
     * Converts dp to pixels with the current display metrics and truncates the result to int.
     */
    private int dpToPx(double dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, displayMetrics);
    }

    private static String logButtonCalculatedDimension(ViewDimension buttonDimension) {
        return "InApp_8.5.0_ViewEngine createButton() : Calculated Dimensions: " + buttonDimension;
    }

    private static String logButtonMinHeight(int minHeight) {
        return "InApp_8.5.0_ViewEngine createButton() : Minimum height for widget: " + minHeight;
    }

    private static String logButtonFinalDimension(ViewDimension calculatedDimension) {
        return "InApp_8.5.0_ViewEngine createButton() : Final Dimensions: " + calculatedDimension;
    }

    private View createCloseButton2(InAppWidget closeButtonWidget, ViewDimension containerDimension) {
        sdkInstance.sdkRepository.logDebug(() -> logCloseButton(closeButtonWidget));
        // If the download returns null, the bundled close drawable is used instead, so a failed
        // download never stops the close button.
        Bitmap closeBitmap = imageDownloader.downloadBitmap(super.getContext(), closeButtonWidget.getContent().text, campaign.getCampaignId());
        if (closeBitmap == null) {
            closeBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.moengage_inapp_close);
        }
        ImageView closeButton = new ImageView(getContext());
        // The box is 42 dp square, with its height capped by the container height. Example at
        // density 2: an 84 px box holding a 48 px icon with 12 px padding on each side.
        int closeButtonWidth = (int) (density * 42);
        ViewDimension closeButtonDimension = new ViewDimension(closeButtonWidth,
                Math.min(closeButtonWidth, containerDimension.height));
        int bmpWidth = (int) (density * 24);
        closeButton.setImageBitmap(DimensionCalculator.scaleBitmap(closeBitmap,
                new ViewDimension(bmpWidth, bmpWidth)));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(closeButtonDimension.width, closeButtonDimension.height);
        int padding = (int) (density * 6);
        Insets paddings = new Insets(padding, padding, padding, padding);
        closeButton.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom);
        closeButton.setLayoutParams(layoutParams);
        // Clickable whether or not it has actions. Without actions, attachActions sets no
        // listener.
        closeButton.setClickable(true);
        attachActions(closeButton, closeButtonWidget.getActions());
        return closeButton;
    }

    private static String logCloseButton(InAppWidget closeButtonWidget) {
        return "InApp_8.5.0_ViewEngine createCloseButton() : Will create close button. " + closeButtonWidget;
    }

    /**
     * Sets up the view with click listener to execute the actions of view.
     *
     * @param view
     * @param actionTypes
     */
    private void attachActions(View view, final List actionTypes) {
        // A null action list leaves the view without a click listener, but createWidget has
        // already made the view clickable.
        if (actionTypes == null) {
            sdkInstance.sdkRepository.logDebug(InAppViewEngine::logNoActionType);
            return;
        }
        sdkInstance.sdkRepository.logDebug(() -> logAddActionExecute(actionTypes));
        // The list is kept by the listener, and the actions run only when the view is clicked.
        view.setOnClickListener(v -> executeActions(actionTypes, v));
    }

    private void executeActions(List actionTypes, View it) {
        // The activity is looked up at click time. If the lookup returns null, no action runs.
        Activity activity = com.moengage.inapp.internal.d_2.a.g();
        if (activity == null) {
            sdkInstance.sdkRepository.logDebug(InAppViewEngine::logActivityNullAction);
            return;
        }
        ActionExecutor performer = new ActionExecutor(activity, sdkInstance);
        // Actions run in list order, each with the root view and the campaign.
        for (Action2 actionType : (List<Action2>) actionTypes) {
            sdkInstance.sdkRepository.logDebug(() -> logOnClickAction(actionType));
            performer.executeAction(inAppView, actionType, campaign);
        }
    }

    private static String logAddActionExecute(List actionTypes) {
        return "InApp_8.5.0_ViewEngine addAction() : Will try to execute actionType: " + actionTypes;
    }

    private static String logNoActionType() {
        return "InApp_8.5.0_ViewEngine addAction() : View does not have any actionType.";
    }

    private static String logOnClickAction(Action2 actionType) {
        return "InApp_8.5.0_ViewEngine onClick() : Will execute actionType: " + actionType;
    }

    private static String logActivityNullAction() {
        return "InApp_8.5.0_ViewEngine addAction() : Activity is null, Returning";
    }

    /**
     * Creates a rating bar widget.
     *
     * @param widget
     * @param parentOrientation
     * @param excludeDimension
     * @return {@link MoERatingBar}
     */
    private MoERatingBar createRatingBar2(InAppWidget widget, ParentOrientation parentOrientation,
            ViewDimension excludeDimension) {
        sdkInstance.sdkRepository.logDebug(() -> logRatingWidget(widget));
        final MoERatingBar ratingBar = new MoERatingBar(getContext());
        // Not an indicator, so the user can change the rating.
        ratingBar.setIsIndicator(false);
        RatingStyle ratingStyle = (RatingStyle) widget.getContent().style;
        ratingBar.setNumStars(ratingStyle.getNumStars());
        // A half step allows ratings such as 3.5; otherwise only whole stars.
        if (ratingStyle.isHalfStep()) {
            ratingBar.setStepSize(0.5f);
        } else {
            ratingBar.setStepSize(1);
        }
        ratingBar.setColor(DimensionCalculator.parseColor(ratingStyle.getColor()));
        // The width comes from the style, and the height is the star size in dp times density.
        // Example: size 30 at density 2 gives 60 px.
        ViewDimension calculatedDimension = new ViewDimension(DimensionCalculator
                .calculateDimensions(deviceDimen, ratingStyle).width, (int) (ratingStyle.getSize() * density));
        // The exclude width is subtracted only for non-intrusive campaigns.
        if (campaign.getDisplayType().equals("NON_INTRUSIVE")) {
            calculatedDimension.width -= excludeDimension.width;
        }
        sdkInstance.sdkRepository.logDebug(() -> logRatingDimensions(calculatedDimension));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(calculatedDimension.width, calculatedDimension.height);
        DimensionCalculator.applyParentOrientation(lp, parentOrientation, ratingStyle);
        Insets margin = DimensionCalculator.calculateMargins(sdkInstance, deviceDimen, ratingStyle.getMargin());
        lp.setMargins(margin.left, margin.top, margin.right, margin.bottom);
        ratingBar.setLayoutParams(lp);
        // The background carries only the optional border, with no fill color.
        GradientDrawable shape = new GradientDrawable();
        if (ratingStyle.getBorder() != null) {
            DimensionCalculator.applyBorder(ratingStyle.getBorder(), shape, density);
        }
        DimensionCalculator.applyBackground(ratingBar, shape, campaign.getDisplayType());
        return ratingBar;
    }

    private static String logRatingWidget(InAppWidget widget) {
        return "InApp_8.5.0_ViewEngine createRatingBar() : Will create rating widget: " + widget;
    }

    private static String logRatingDimensions(ViewDimension calculatedDimension) {
        return "InApp_8.5.0_ViewEngine createRatingBar() : Campaign dimensions: " + calculatedDimension;
    }

    /**
     * Creates a custom rating bar widget.
     *
     * @param widget The widget item for the custom rating bar.
     * @param parentOrientation The orientation of the parent container.
     * @param excludeDimension Dimensions to exclude from the view.
     * @return Created {@link MoECustomRatingBar} instance.
     */
    private MoECustomRatingBar createCustomRatingBar2(InAppWidget widget, ParentOrientation parentOrientation, ViewDimension excludeDimension) {
        sdkInstance.sdkRepository.logDebug(() -> logCustomRatingWidget(widget));
        // Built by styleHelper. This method only adds the rating-change listener.
        MoECustomRatingBar ratingBar = styleHelper.createCustomRatingBar(widget, parentOrientation, excludeDimension);
        CustomRatingComponent content = (CustomRatingComponent) widget.getContent();
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> onRatingChanged2(widget, content, ratingBar1, rating, fromUser));
        sdkInstance.sdkRepository.logDebug(InAppViewEngine::logCustomRatingCreated);
        return ratingBar;
    }

    private static String logCustomRatingWidget(InAppWidget widget) {
        return "InApp_8.5.0_ViewEngine createCustomRatingBar() : Will create rating widget: " + widget;
    }

    /**
     * Called when the rating of the {@link MoECustomRatingBar} is changed.
     *
     * @param widget The widget item for the custom rating bar.
     * @param content The content of the custom rating.
     * @param ratingBar The custom rating bar instance.
     * @param rating The current rating.
     */
    private void onRatingChanged2(InAppWidget widget, CustomRatingComponent content, RatingBar ratingBar, float rating, boolean fromUser) {
        try {
            sdkInstance.sdkRepository.logDebug(() -> logRatingChanged(rating));

            // Without a rating action nothing happens beyond a debug log.
            ActionData action = DimensionCalculator.findActionData(widget.getActions());
            if (action == null) {
                sdkInstance.sdkRepository.logDebug(InAppViewEngine::logRatingActionNull);
                return;
            }
            // The icon is looked up by the rating truncated to int, so 3.5 and 3.0 both pick the
            // entry for 3. A null icon logs and stops.
            RatingIcon icon = content.getRatingIcons().get((int) rating);
            if (icon == null) {
                sdkInstance.sdkRepository.log(1, () -> logRatingIconMissing(rating));
                return;
            }

            // The icon's description is passed with the action's value to setRatingValue before
            // the action runs.
            DimensionCalculator.setRatingValue(action.getValue(), icon.getDescription());
            // The activity is looked up when the rating changes; if it is null the action is
            // skipped.
            Activity activity = com.moengage.inapp.internal.d_2.a.g();
            if (activity == null) {
                sdkInstance.sdkRepository.logDebug(InAppViewEngine::logAddActionNull);
                return;
            }
            new ActionExecutor(activity, sdkInstance).executeAction(inAppView, action, campaign);
        } catch (Throwable e) {
            // Any failure in the handler is logged here, so it does not propagate out of the
            // rating bar's listener.
            sdkInstance.sdkRepository.logError(1, e, InAppViewEngine::logCustomRatingError);
        }
    }

    private static String logRatingChanged(float rating) {
        return "InApp_8.5.0_ViewEngine createCustomRatingBar() : onRatingChanged() : rating: " + rating;
    }

    private static String logRatingActionNull() {
        return "InApp_8.5.0_ViewEngine createCustomRatingBar() onRatingChanged() : ratingChangeAction is null.";
    }

    private static String logRatingIconMissing(float rating) {
        return "InApp_8.5.0_ViewEngine createCustomRatingBar() : Couldn't find rating icon for rating " + rating;
    }

    private static String logAddActionNull() {
        return "InApp_8.5.0_ViewEngine addAction() : Activity is null, Returning";
    }

    private static String logCustomRatingError() {
        return "InApp_8.5.0_ViewEngine createCustomRatingBar() : ";
    }

    private static String logCustomRatingCreated() {
        return "InApp_8.5.0_ViewEngine createCustomRatingBar() : MoECustomRatingBar created successfully.";
    }

    /**
     * Shared by text views and buttons. The text is set as given.
     */
    private void applyTextContent(TextView view, TextContent textContent) {
        view.setText(textContent.text);

        view.setAllCaps(false);
    }

    private void onFocusChanged(InAppWidget focusedWidget, View v, boolean hasFocus) {
        sdkInstance.sdkRepository.logDebug(() -> logFocusChange(hasFocus));
        try {
            // On gaining focus the root view is passed along for extra handling. The focus-change
            // call below runs for both gaining and losing focus.
            if (hasFocus) {
                DimensionCalculator.handleFocusGained(getContext(), sdkInstance, v, inAppView, campaign);
            }
            DimensionCalculator.handleFocusChange(sdkInstance, v, focusedWidget, hasFocus);
        } catch (Throwable e) {
            // Errors are logged and not rethrown, so a failing focus handler does not propagate
            // out of the listener.
            sdkInstance.sdkRepository.logError(1, e, InAppViewEngine::logFocusChangeFailed);
        }
    }

    private static String logFocusChange(boolean hasFocus) {
        return "InApp_8.5.0_ViewEngine onFocusChange() : hasFocus: " + hasFocus;
    }

    private static String logFocusChangeFailed() {
        return "InApp_8.5.0_ViewEngine onFocusChange() :";
    }
}
