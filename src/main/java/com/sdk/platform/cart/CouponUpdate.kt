/*
 * Holds the fields of a coupon update in a form Gson maps to and from JSON by the SerializedName
 * keys, and Android can pass between components as a Parcel. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so the two must always change together.
 * Each nullable nested object is stored as an int presence flag followed by that object's own
 * parcel data. The rule list is stored as a flag, then a count, then its items.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each of the sixteen fields is private and nullable, and the parcel layout records absence for
 * every one of them, so a null field is still null after a round trip.
 */
data class CouponUpdate (

  @SerializedName("date_meta")
  private val dateMeta : CouponDateMeta?,
  @SerializedName("ownership")
  private val ownership : Ownership?,
  @SerializedName("author")
  private val author : CouponAuthor?,
  @SerializedName("state")
  private val state : State?,
  @SerializedName("restrictions")
  private val restrictions : Restrictions?,
  @SerializedName("validation")
  private val validation : Validation?,
  @SerializedName("action")
  private val action : CouponAction?,
  @SerializedName("tags")
  private val tags : ArrayList<String>?,
  @SerializedName("_schedule")
  private val schedule : CouponSchedule?,
  @SerializedName("rule")
  private val rule : ArrayList<Rule>?,
  @SerializedName("display_meta")
  private val displayMeta : DisplayMeta?,
  @SerializedName("code")
  private val code : String?,
  @SerializedName("type_slug")
  private val typeSlug : String?,
  @SerializedName("identifiers")
  private val identifiers : Identifier?,
  @SerializedName("validity")
  private val validity : Validity?,
  @SerializedName("rule_definition")
  private val ruleDefinition : RuleDefinition?

):Parcelable {
  /**
   * Rebuilds the object by reading fields by position. Each readInt here is the presence flag that
   * writeToParcel wrote, and any nonzero flag means the nested CREATOR must consume the bytes that
   * follow. Reading one field out of order shifts every read after it.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt().let { if (it != 0) CouponDateMeta.CREATOR.createFromParcel(parcel) else null },
    parcel.readInt().let { if (it != 0) Ownership.CREATOR.createFromParcel(parcel) else null },
    parcel.readInt().let { if (it != 0) CouponAuthor.CREATOR.createFromParcel(parcel) else null },
    parcel.readInt().let { if (it != 0) State.CREATOR.createFromParcel(parcel) else null },
    parcel.readInt().let { if (it != 0) Restrictions.CREATOR.createFromParcel(parcel) else null },
    parcel.readInt().let { if (it != 0) Validation.CREATOR.createFromParcel(parcel) else null },
    parcel.readInt().let { if (it != 0) CouponAction.CREATOR.createFromParcel(parcel) else null },
    parcel.createStringArrayList(),
    parcel.readInt().let { if (it != 0) CouponSchedule.CREATOR.createFromParcel(parcel) else null },
    parcel.readInt().let {
      // Example: two rules arrive as 1, 2 and then two Rule payloads. An empty list arrives as 1,
      // 0 and comes back empty rather than null, while a null list is a lone 0 with no count.
      if (it != 0) {
        // The count sizes the ArrayList and bounds the loop, so it must equal the number of Rule
        // payloads that were actually written.
        val size = parcel.readInt()
        ArrayList<Rule>(size).apply {
          for (i in 0 until size) {
            add(Rule.CREATOR.createFromParcel(parcel))
          }
        }
      } else null
    },
    parcel.readInt().let { if (it != 0) DisplayMeta.CREATOR.createFromParcel(parcel) else null },
    parcel.readString(),
    parcel.readString(),
    parcel.readInt().let { if (it != 0) Identifier.CREATOR.createFromParcel(parcel) else null },
    parcel.readInt().let { if (it != 0) Validity.CREATOR.createFromParcel(parcel) else null },
    parcel.readInt().let { if (it != 0) RuleDefinition.CREATOR.createFromParcel(parcel) else null }
  ) {
  }

  /**
   * Writes fields in the same order the Parcel constructor reads them: a 1 followed by the nested
   * object's data when the field is present, or a lone 0 when it is null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (dateMeta!= null) {
      parcel.writeInt(1)
      dateMeta.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    if (ownership!= null) {
      parcel.writeInt(1)
      ownership.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    if (author!= null) {
      parcel.writeInt(1)
      author.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    if (state!= null) {
      parcel.writeInt(1)
      state.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    if (restrictions!= null) {
      parcel.writeInt(1)
      restrictions.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    if (validation!= null) {
      parcel.writeInt(1)
      validation.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    if (action!= null) {
      parcel.writeInt(1)
      action.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    // Tags take no separate flag because writeStringList records a null list itself, and
    // createStringArrayList on the read side turns it back into null.
    parcel.writeStringList(tags)
    if (schedule!= null) {
      parcel.writeInt(1)
      schedule.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    // Rules are written back to back, so the size is needed to tell the reader how many Rule
    // payloads to consume before displayMeta's flag.
    if (rule!= null) {
      parcel.writeInt(1)
      parcel.writeInt(rule.size)
      for (item in rule) {
        item.writeToParcel(parcel, flags)
      }
    } else {
      parcel.writeInt(0)
    }
    if (displayMeta!= null) {
      parcel.writeInt(1)
      displayMeta.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    // Strings also go without a flag, since writeString and readString carry null through
    // unchanged.
    parcel.writeString(code)
    parcel.writeString(typeSlug)
    if (identifiers!= null) {
      parcel.writeInt(1)
      identifiers.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    if (validity!= null) {
      parcel.writeInt(1)
      validity.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    if (ruleDefinition!= null) {
      parcel.writeInt(1)
      ruleDefinition.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
  }

  /**
   * Returning 0 marks the parcel as holding no special contents such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android uses this creator to rebuild instances and typed arrays when unparcelling; newArray
   * only allocates null slots for the caller to fill.
   */
  companion object CREATOR : Parcelable.Creator<CouponUpdate> {
    override fun createFromParcel(parcel: Parcel): CouponUpdate {
      return CouponUpdate(parcel)
    }

    override fun newArray(size: Int): Array<CouponUpdate?> {
      return arrayOfNulls(size)
    }
  }
}
