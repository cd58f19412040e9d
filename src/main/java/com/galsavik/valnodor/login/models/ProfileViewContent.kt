package com.galsavik.valnodor.login.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileViewContent(
    /**
     * To fetch list of the benefits to be shown in profile screen
     */
    @SerializedName("benefits")
    val benefits: List<Benefit>? = emptyList(),
    /**
     * To fetch corresponding image of copy icon
     */
    @SerializedName("copyIconAssest")
    val copyIconAssest: String? = "",
    /**
     * To fetch the email verification content of the profile dialog
     */
    @SerializedName("emailVerificationViewContent")
    val emailVerificationViewContent: List<EmailVerificationViewContent>? = emptyList(),
    /**
     * To fetch the color value of the foreground of the view
     */
    @SerializedName("foregroundColor")
    val foregroundColor: String? = "",
    /**
     * To fetch the corresponding image of the icon to be shown in a view
     */
    @SerializedName("iconAssest")
    val iconAssest: String? = "",

    /**
     * Hyperlinks used to show the "Learn more about" content
     */
    @SerializedName("learnMoreAboutHyperLink")
    val learnMoreAboutHyperLink: List<LearnMoreAboutHyperLink>? = emptyList(),
    /**
     * To fetch whether user is logged into profile or not
     */
    @SerializedName("loggedInState")
    val loggedInState: Boolean? = false,
    /**
     * To fetch the corresponding image of the logo icon
     */
    @SerializedName("logoIconAssest")
    val logoIconAssest: String? = "",
    /**
     * To fetch the mobile verification content of profile dialog
     */
    @SerializedName("mobileViewContent")
    val mobileViewContent: List<MobileViewContent>? = emptyList(),
    /**
     * To fetch the corresponding OTP verification content of profile dialog
     */
    @SerializedName("otpViewConent")
    val otpViewConent: List<OtpViewConent>? = emptyList(),
    /**
     * To show the expiry point text
     */
    @SerializedName("pointsExpiryText")
    val pointsExpiryText: String? = "",
    /**
     * To show the points text
     */
    @SerializedName("pointsText")
    val pointsText: String? = "",
    /**
     * To fetch corresponding icon image to be shown at right in any view
     */
    @SerializedName("rightIconAssest")
    val rightIconAssest: String? = "",
    /**
     * To define whether to show space at bottom or not in profile screen
     */
    @SerializedName("showSpaceAtBottom")
    val showSpaceAtBottom: Boolean? = false,
    /**
     * To fetch corresponding image of slider icon
     */
    @SerializedName("sliderIconAssest")
    val sliderIconAssest: String? = "",
    /**
     * To fetch the subtitle which is shown in profile screen
     */
    @SerializedName("subTitle")
    val subTitle: String? = "",
    /**
     * To fetch the profile submission content to be shown in profile dialog
     */
    @SerializedName("submitProfileVewContent")
    val submitProfileVewContent: List<SubmitProfileVewContent>? = emptyList(),
    /**
     * To fetch the title which is being shown in profile screen
     */
    @SerializedName("title")
    val title: String? = "",
    /**
     * To show the corresponding icon image in profile screen
     */
    @SerializedName("titleIconAssest")
    val titleIconAssest: String? = "",
    /**
     * this is view identifier for profile controls
     */
    @SerializedName("viewIdentifier")
    val viewIdentifier: String? = "",
    /**
     * Whether the view is hidden
     */
    @SerializedName("hide")
    val hide: Boolean? = false,

    @SerializedName("viewSummaryButton")
    val viewSummaryButton: List<ViewSummaryButton>? = emptyList(),
    /**
     * To fetch the subtitle to be displayed when user is logged into profile screen
     */
    @SerializedName("welcomeSubText")
    val welcomeSubText: String? = "",
    /**
     * To fetch the welcome text to be displayed in the profile screen
     */
    @SerializedName("welcomeText")
    val welcomeText: String? = "",

    @SerializedName("deeplinkdictionary")
    val deeplinkData: ArrayList<ProfileClickModel>? = null,

    @SerializedName("visibility")

    val visibility:Boolean= true,

    @SerializedName("options")
    val options:ArrayList<ProfileViewContent>?=null,

    @SerializedName("bottomSheetContent")
    val bottomSheetContent:ProfileViewContent?=null,

    @SerializedName("showSliderContent")
    val showSliderContent:Boolean?=false,


    )
