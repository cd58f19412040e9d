/*
 * Renders a loyalty-program panel with Jetpack Compose: a white card showing the tier icon, member
 * name, available points and expiring points, followed by a tier-progress section with bullet
 * messages. BeautyPassView is the entry point; it emits BeautyPassUserCard, an 8dp spacer and
 * SliderView in that order, handing the same user model and navigator to both. Data flows one way
 * from BeautyPassUserModel and the optional points Item into text, image and slider views, and no
 * composable here keeps remembered state. Each link builds a NavigationBean with a page type,
 * turns it into a route through NavigationMapper.toRoute, and navigates only if a route comes
 * back.
 */
package login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.header.ClickableLinksText
import app.dashboard.header.LinkText
import app.dashboard.header.TierProgressSlider
import app.navigation.Navigator
import app.pdp.utility.CustomDivider
import app.valnodor.NavigationMapper
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.login.LoginViewModel
import com.galsavik.valnodor.utils.formatDate
import com.sdk.application.beautyPassModels.BeautyPassUserModel
import com.sdk.application.beautypassUserPoints.Item
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView

/**
 * Draws the summary card. Every read along the nullable payload chain ends in an elvis fallback,
 * so a missing payload, tier or user shows blank text or an empty image model instead of throwing.
 * The points Item is optional as a whole and decides both the expiring-points number and its
 * caption.
 */
@Composable
fun BeautyPassUserCard(loginViewModel: LoginViewModel, userData: BeautyPassUserModel, points: Item?, navigator: Navigator) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(color = Color.White), horizontalAlignment = Alignment.Start)
    {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header
            CustomTextView(
                text = "VALNODOR BEAUTY PASS", color = Color.Black, fontSize = 24.sp,
                textAlign = TextAlign.Center, lineHeight = 40.sp, fontWeight = FontWeight.ExtraBold
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Centers the icon, the name, the two point columns and the links under the header.
            // The 4dp top and 10dp bottom padding on the name separate it from the icon and from
            // the points row.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Tier icon and member name
                CustomImageView(
                    modifier = Modifier.size(72.dp),
                    model = userData.payload?.tier?.currentTier?.icon?: "",
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.Center,
                )
                CustomTextView(
                    modifier = Modifier.padding(top = 4.dp, bottom = 10.dp),
                    text = userData.payload?.user?.name?: "", color = Color.Black, fontSize = 12.sp,
                    textAlign = TextAlign.Center, lineHeight = 18.sp, fontWeight = FontWeight.SemiBold
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The elvis runs before interpolation, so a null total shows an empty
                        // string rather than the word "null".
                        CustomTextView(text = "${userData.payload?.points?.totalAvailable?:""}"
                            , color = Color.Black, fontSize = 24.sp, textAlign = TextAlign.Center,
                            lineHeight = 36.sp, fontWeight = FontWeight.Bold)
                        CustomTextView(text = "Points Balance", color = Color.Black, fontSize = 12.sp,
                            textAlign = TextAlign.Center, lineHeight = 18.sp, fontWeight = FontWeight.SemiBold)
                        CustomTextView(text = "As of Today", color = Color.Black, fontSize = 12.sp,
                            textAlign = TextAlign.Center, lineHeight = 18.sp)
                    }

                    // Vertical divider between the two point columns: a 1dp wide, 72dp tall gray
                    // box, centered vertically in the row and given 11dp of space on each side.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(horizontal = 11.dp)
                            .align(Alignment.CenterVertically)
                    ) {
                        Box(modifier = Modifier
                            .width(1.dp)
                            .height(72.dp)
                            .background(Color.Gray))
                    }

                    Column(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null Item shows "0". Otherwise the remaining_points value is shown as
                        // it stands.
                        CustomTextView(text = "${points?.remaining_points ?: "0"}", color = Color.Black,
                            fontSize = 24.sp, textAlign = TextAlign.Center, lineHeight = 36.sp, fontWeight = FontWeight.Bold)
                        CustomTextView(text = "Points Expiring", color = Color.Black, fontSize = 12.sp,
                            textAlign = TextAlign.Center, lineHeight = 18.sp, fontWeight = FontWeight.SemiBold)
                        // expires_on is parsed with the input pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
                        // and shown as day/month/year. Without an Item, the caption falls back to
                        // "As of Today" so it matches the balance column beside it.
                        CustomTextView(text = if (points != null) {
                            "on ${formatDate(points.expires_on, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")}"
                        } else "As of Today", color = Color.Black, fontSize = 12.sp,
                            textAlign = TextAlign.Center, lineHeight = 18.sp)
                    }
                }

                // Opens the page mapped from the "beauty_pass" type. If toRoute returns null, the
                // click does nothing.
                ClickableLinksText("Learn More About Your Privileges", listOf("Learn More About Your Privileges"), onClick = {
                    val navigationBean = NavigationBean()
                    navigationBean.pageType = "beauty_pass"
                    val defaultActionType = NavigationMapper.toRoute(navigationBean)
                    defaultActionType?.let { navigator.navigateToDirection(it) }

                }, fontSize = 14.sp)

                CustomDivider(modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp))
                CustomTextView(modifier = Modifier.padding(bottom = 10.dp),
                    text = "Use your points to redeem rewards.", color = Color.Black, fontSize = 14.sp,
                    textAlign = TextAlign.Center, lineHeight = 18.sp)

                // Uses the same navigation pattern as the privileges link, with the
                // "rewards_boutique" page type.
                ClickableLinksText("View Rewards Boutique", listOf("View Rewards Boutique"), onClick = {
                    val navigationBean = NavigationBean()
                    navigationBean.pageType = "rewards_boutique"
                    val defaultActionType = NavigationMapper.toRoute(navigationBean)
                    defaultActionType?.let { navigator.navigateToDirection(it) }

                }, fontSize = 14.sp)
            }
        }

    }

}

/**
 * Emits its children straight into the caller's layout with no wrapping container, so the caller's
 * parent arranges the card, spacer and slider. showSlider becomes SliderView's showDetails, which
 * gates only the message and progress bar; both bullet rows are always drawn.
 */
@Composable
fun BeautyPassView(
    loginViewModel: LoginViewModel,
    userData: BeautyPassUserModel,
    points: Item?,
    navigator: Navigator,
    showSlider: Boolean
) {
    BeautyPassUserCard(loginViewModel,userData,points,navigator)
    Spacer(modifier = Modifier.height(8.dp))
    SliderView(userData,navigator,showSlider)
}

@Composable
fun SliderView(userData: BeautyPassUserModel, navigator: Navigator,showDetails: Boolean) {

    // Both values fall back to 0 when any link in the chain is null. Their difference below is the
    // amount already spent toward the next tier.
    val thresholdValue = userData.payload?.tier?.nextTier?.thresholdValue?: 0
    val orderValueToUpgrade = userData.payload?.tier?.orderValueToUpgrade?: 0

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Tier progress message and slider
        if(showDetails) {
            // Whether nextTier exists picks the message. With a next tier, it tells how much more
            // to spend to upgrade. Without one, it shows the downgrade data: the minimum spend and
            // the date by which to keep the tier.
            if(userData.payload?.tier?.nextTier!=null) {
                CustomTextView(
                    modifier = Modifier,
                    text = "Spend ₹${userData.payload?.tier?.orderValueToUpgrade} more to upgrade to ${userData.payload?.tier?.nextTier?.title}.",
                    color = Color.Black,
                    fontSize = 14.sp
                )
            }else {
                CustomTextView(
                    modifier = Modifier,
                    text = "Spend ₹${userData.payload?.tier?.downgradeData?.minimumSpendRequired} more before ${userData.payload?.tier?.downgradeData?.downgradeDate} to stay in Gold Tier.",
                    color = Color.Black,
                    fontSize = 14.sp
                )
            }

            // The same nextTier check picks the slider's inputs. For example, thresholdValue 10000
            // and orderValueToUpgrade 2500 give points 7500 out of a max of 10000, with the next
            // tier's icon.
            if(userData.payload?.tier?.nextTier!=null) {
                TierProgressSlider(
                    points = thresholdValue - orderValueToUpgrade,
                    max = thresholdValue, userData.payload?.tier?.nextTier?.icon ?: "",
                )
            }else {
                // With no next tier, the current tier's threshold is passed as both points and max
                // (for example 50000 and 50000), so their ratio is 1. If that threshold is null,
                // both values become 0.
                TierProgressSlider(
                    points = userData.payload?.tier?.currentTier?.thresholdValue?:0,
                    max = userData.payload?.tier?.currentTier?.thresholdValue?:0,
                    userData.payload?.tier?.currentTier?.icon?: "",
                )
            }
        }

        // The bullet and the text are separate children of the Row, so wrapped lines of the
        // welcome message line up after the bullet instead of running under it.
        Row(modifier = Modifier.fillMaxWidth()) {
            // The lineHeight comes from a TextStyle built only to carry 18.sp, so it equals 18.sp.
            // This matches the message beside it so the bullet sits on its first line.
            CustomTextView(
                modifier = Modifier.padding(bottom = 8.dp),
                text = "• ",
                color = Color.Black,
                fontSize = 14.sp,
                lineHeight = TextStyle(lineHeight = 18.sp).lineHeight,
                fontWeight = FontWeight.SemiBold
            )

            Column(modifier = Modifier.fillMaxWidth()) {
                // Names the current tier's title in the welcome text. The 8dp bottom padding
                // separates it from the link below.
                CustomTextView(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = "You’re in! Welcome to Valnodor Beauty Pass, you are now Valnodor ${userData.payload?.tier?.currentTier?.title} Member.",
                    color = Color.Black,
                    fontSize = 14.sp,
                    lineHeight = TextStyle(lineHeight = 18.sp).lineHeight
                )

                // Goes to the same "beauty_pass" page as the card's privileges link, styled as
                // black semibold text at the same 14.sp size as the surrounding copy.
                LinkText("Learn More About Your Privileges", "Learn More About Your Privileges", onClick = {
                    val navigationBean = NavigationBean()
                    navigationBean.pageType = "beauty_pass"
                    val defaultActionType = NavigationMapper.toRoute(navigationBean)
                    defaultActionType?.let { navigator.navigateToDirection(it) }

                }, fontSize = 14.sp, color = Color.Black, fontWeight = FontWeight.SemiBold)
            }
        }
        // Second bullet row. Here the message is a direct child of the Row with no Column, since
        // no link follows it.
        Row(modifier = Modifier.fillMaxWidth()) {
                CustomTextView(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = "• ",
                    color = Color.Black,
                    fontSize = 14.sp,
                    lineHeight = TextStyle(lineHeight = 18.sp).lineHeight,
                    fontWeight = FontWeight.SemiBold
                )

                CustomTextView(
                    modifier = Modifier,
                    text = "Make your purchase today and start earning reward points instantly.",
                    color = Color.Black,
                    fontSize = 14.sp,
                    lineHeight = TextStyle(lineHeight = 18.sp).lineHeight
                )
        }

    }
}
