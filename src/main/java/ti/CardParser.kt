/*
 * Converts card JSON into CardPayload objects and turns those into CardEntity records, either
 * fresh or merged with a saved entity. It also turns stored entities into CardMeta and then into
 * Card objects with parsed template data. parseCardData, toCardMeta, toCardTemplate and
 * toCardModel catch exceptions, log them and return null, and the list methods drop those nulls so
 * one malformed card does not abort a batch. Timestamps and limits use -1 for absent values, and
 * resolveExpireAt combines display controls, user activity and stats into an absolute expiry.
 */
package ti

import mk.Logger
import org.json.JSONArray
import org.json.JSONObject
import ri.CardEntity
import ri.CardMeta
import ri.CardPayload
import ri.UserActivity
import app.core.DateTimeUtils
import app.core.JsonUtils2
import xi.Card
import xi.CardMetaInfo
import xi.CardStats
import xi.CardStatus
import xi.DisplayControls
import xi.TemplateData
import xi.TimeRange

internal class CardParser(private val logger: Logger) {
  private val tag = "CardsCore_2.2.0_CardParser"

  /**
   * id and display_controls are required, and a missing one throws and yields null, while
   * user_activity is optional.
   */
  fun parseCardData(cardJson: JSONObject): CardPayload? {
    try {
      val id = cardJson.getString("id")
      val userActivity = parseUserActivity(cardJson.optJSONObject("user_activity"))
      val displayControlsJson = cardJson.getJSONObject("display_controls")
      val displayControls = parseDisplayControls(displayControlsJson)

      return CardPayload(
        id = id,
        userActivity = userActivity,
        displayControls = displayControls,
        json = cardJson
      )
    } catch (e: Exception) {
      logger.log(1, e) { "$tag cardDataFromJson() : " }
    }
    return null
  }

  /**
   * Copies the entity's columns and re-parses display_controls and meta_data from its stored JSON;
   * a missing display_controls throws and drops the card.
   */
  private fun toCardMeta(entity: CardEntity): CardMeta? {
    try {
      val id = entity.id
      val uniqueId = entity.cardId
      val category = entity.category
      val isPinned = entity.isPinned
      val stats = entity.stats
      val updatedAt = entity.updatedAt
      val displayControlJson = entity.json.getJSONObject("display_controls")
      val displayControls = parseDisplayControls(displayControlJson)
      val metaData = parseMetaData(entity.json)
      val isActive = entity.isActive
      val expireAt = entity.expireAt

      return CardMeta(
        id = id,
        uniqueId = uniqueId,
        category = category,
        isPinned = isPinned,
        stats = stats,
        updatedAt = updatedAt,
        displayControls = displayControls,
        showCounts = metaData,
        isActive = isActive,
        expireAt = expireAt,
        json = entity.json,
      )
    } catch (e: Exception) {
      logger.log(1, e) { "$tag cardMetaFromCardModel() : " }
    }
    return null
  }

  /**
   * Needs a template_data object. If TemplateParser returns null, the card is dropped without a
   * log entry here.
   */
  private fun toCardTemplate(meta: CardMeta): Card? {
    try {
      val templateData = meta.json.getJSONObject("template_data")
      val parsedTemplate = parseTemplateData(templateData) ?: return null
      return Card(
        id = meta.id,
        uniqueId = meta.uniqueId,
        category = meta.category,
        templateData = parsedTemplate,
        metadata = CardMetaInfo(
          isPinned = meta.isPinned,
          stats = meta.stats,
          updatedAt = meta.updatedAt,
          displayControls = meta.displayControls,
          metaData = meta.showCounts,
          isActive = meta.isActive,
          expireAt = meta.expireAt,
          json = meta.json,
        )
      )
    } catch (e: Exception) {
      logger.log(1, e) { "$tag cardTemplateFromMeta() : " }
    }
    return null
  }

  /**
   * Precedence is an absolute expire_at, then expire_after_seen added to the first-seen time, then
   * expire_after_delivered added to the first-delivered time. User activity is preferred over
   * stats for those times. For example, expire_after_seen 3600 with user firstSeen -1 and stats
   * firstSeen 1000 gives 4600.
   */
  private fun resolveExpireAt(
    displayControls: DisplayControls,
    userActivity: UserActivity,
    stats: CardStats
  ): Long {
    // When all three are unset, the card has no expiry.
    if (
      displayControls.expireAt == -1L &&
      displayControls.expireAfterSeen == -1L &&
      displayControls.expireAfterDelivered == -1L
    ) {
      return -1
    }
    return when {
      displayControls.expireAt != -1L -> displayControls.expireAt
      displayControls.expireAfterSeen != -1L -> (
        (
          if (userActivity.firstSeen != -1L) userActivity.firstSeen
          else stats.firstSeen
          ) + displayControls.expireAfterSeen
        )
      // When neither source has a first-delivered time, the inner return exits the whole function
      // with -1.
      displayControls.expireAfterDelivered != -1L -> (
        (
          if (userActivity.firstDelivered != -1L) userActivity.firstDelivered
          else if (stats.firstDelivered != -1L) stats.firstDelivered
          else return -1
          ) + displayControls.expireAfterDelivered
        )
      else -> -1
    }
  }

  private fun parseTemplateData(json: JSONObject): TemplateData? {
    return TemplateParser(json, logger).parse()
  }

  /**
   * Adds the show counts of every key except uniqueId to total; total 5, counts {a: 2, b: 3} and
   * uniqueId "a" give 8.
   */
  private fun sumShowCountExcluding(
    total: Long,
    cardPayload: CardPayload,
    uniqueId: String
  ): Long {
    var total1 = total
    cardPayload.userActivity.showCounts.forEach {
      if (it.key != uniqueId) {
        total1 += it.value
      }
    }
    return total1
  }

  private fun parseUserActivity(json: JSONObject?): UserActivity {
    if (json == null) {
      // Without a user_activity object, firstDelivered is -1, unlike a present object that lacks
      // first_delivered.
      return UserActivity(emptyMap(), false, -1, -1)
    }
    val showCountsJson = json.optJSONObject("show_count")
    return UserActivity(
      showCounts = parseShowCounts(showCountsJson),
      isClicked = json.optBoolean("is_clicked", false),
      firstSeen = json.optLong("first_seen", -1L),
      firstDelivered = json.optLong(
        "first_delivered",
        DateTimeUtils.getCurrentTimeSeconds()
      ), // set as current time if not found
    )
  }

  /**
   * A value that is not a long makes getLong throw. The map is then returned with only the entries
   * read before it.
   */
  private fun parseShowCounts(json: JSONObject?): Map<String, Long> {
    if (json == null || json.length() == 0) return HashMap()
    val map = HashMap<String, Long>(json.length())
    try {
      val keys = json.keys()
      while (keys.hasNext()) {
        val key = keys.next()
        map[key] = json.getLong(key)
      }
    } catch (e: Exception) {
      logger.log(1, e) { "$tag jsonToMap() : " }
    }
    return map
  }

  /**
   * A meta_data value that is not an object throws, and toCardMeta then drops the card.
   */
  private fun parseMetaData(json: JSONObject): Map<String, Long> {
    if (!json.has("meta_data")) return emptyMap()
    return JsonUtils2.jsonToMap(json.getJSONObject("meta_data"))
  }

  /**
   * When show_time is present, start_time and end_time are both required and throw if missing.
   * When it is absent, both become empty strings.
   */
  private fun parseShowTime(json: JSONObject?): TimeRange {
    return if (json != null) {
      val startTime = json.getString("start_time")
      val endTime = json.getString("end_time")
      TimeRange(startTime, endTime)
    } else {
      TimeRange("", "")
    }
  }

  /**
   * Keeps input order. An element that is not an object throws out of this method, because only
   * parseCardData catches.
   */
  fun parseCardDataList(cardsArray: JSONArray): List<CardPayload> {
    val cards = ArrayList<CardPayload>()
    for (i in 0 until cardsArray.length()) {
      val cardJson = cardsArray.getJSONObject(i)
      val card = parseCardData(cardJson)
      if (card != null) {
        cards.add(card)
      }
    }
    return cards
  }

  fun toCardMetaList(cardEntityList: List<CardEntity>): List<CardMeta> {
    val metaList = ArrayList<CardMeta>()
    for (card in cardEntityList) {
      val meta = toCardMeta(card)
      if (meta != null) {
        metaList.add(meta)
      }
    }
    return metaList
  }

  fun toCardModels(
    cardPayloadList: List<CardPayload>,
    uniqueId: String
  ): List<CardEntity> {
    val models = ArrayList<CardEntity>()
    for (cardPayload in cardPayloadList) {
      val model = toCardModel(cardPayload, uniqueId)
      if (model != null) {
        models.add(model)
      }
    }
    return models
  }

  /**
   * Builds a brand-new entity, so base show count is 0, the card is active and not dismissed, and
   * priority defaults to 0.
   */
  fun toCardModel(cardPayload: CardPayload, uniqueId: String): CardEntity? {
    try {
      val isClicked = cardPayload.userActivity.isClicked
      val firstSeen = cardPayload.userActivity.firstSeen
      val firstDelivered = cardPayload.userActivity.firstDelivered

      val baseShowCount = 0L
      // Only shows recorded under other unique ids count toward the total.
      val totalShowCount = sumShowCountExcluding(baseShowCount, cardPayload, uniqueId)
      val stats = CardStats(
        baseShowCount = baseShowCount,
        isClicked = isClicked,
        firstSeen = firstSeen,
        firstDelivered = firstDelivered,
        totalShowCount = totalShowCount
      )

      // -1 is placed as the id here, whereas mergeSavedCard keeps the saved entity's id.
      val id = -1L
      val cardId = cardPayload.id
      // Uppercases status before valueOf, so the JSON value must match a CardStatus constant
      // ignoring case. Otherwise valueOf throws and the card is dropped.
      val status = CardStatus.valueOf(cardPayload.json.getString("status").uppercase())
      val category = cardPayload.json.optString("category", "")
      val updatedAt = cardPayload.json.getLong("updated_at")
      val json = cardPayload.json
      val isPinned = cardPayload.displayControls.isPin
      // Stats were just built from user activity, so both sources give the same first-seen and
      // first-delivered times here.
      val expireAt = resolveExpireAt(
        displayControls = cardPayload.displayControls,
        userActivity = cardPayload.userActivity,
        stats = stats
      )
      val isActive = true
      val isDismissed = false
      val priority = cardPayload.json.optInt("priority", 0)

      return CardEntity(
        id = id,
        cardId = cardId,
        status = status,
        category = category,
        updatedAt = updatedAt,
        json = json,
        isPinned = isPinned,
        stats = stats,
        expireAt = expireAt,
        isActive = isActive,
        isDismissed = isDismissed,
        priority = priority
      )
    } catch (e: Exception) {
      logger.log(1, e) { "$tag cardDataToCardModel() : " }
    }
    return null
  }

  fun toCardTemplates(cardMetaList: List<CardMeta>): List<Card> {
    val cardTemplates = ArrayList<Card>()
    for (cardMeta in cardMetaList) {
      val card = toCardTemplate(cardMeta)
      if (card != null) {
        cardTemplates.add(card)
      }
    }
    return cardTemplates
  }

  /**
   * Missing numeric fields become -1 and a missing is_pin becomes false.
   */
  fun parseDisplayControls(displayJson: JSONObject): DisplayControls {
    return DisplayControls(
      expireAt = displayJson.optLong("expire_at", -1L),
      expireAfterSeen = displayJson.optLong("expire_after_seen", -1L),
      expireAfterDelivered = displayJson.optLong("expire_after_delivered", -1L),
      maxTimesToShow = displayJson.optLong("max_times_to_show", -1L),
      isPin = displayJson.optBoolean("is_pin", false),
      showTime = parseShowTime(displayJson.optJSONObject("show_time"))
    )
  }

  /**
   * Combines a fresh payload with the stored entity. It keeps the stored id, base show count,
   * active and dismissed flags, and takes everything else from the payload. It has no catch, so a
   * bad status or a missing updated_at throws to the caller.
   */
  fun mergeSavedCard(
    cardPayload: CardPayload,
    savedCard: CardEntity,
    uniqueId: String
  ): CardEntity {
    val id = savedCard.id
    val cardId = cardPayload.id
    val baseShowCount = savedCard.stats.baseShowCount
    val totalShowCount = sumShowCountExcluding(baseShowCount, cardPayload, uniqueId)
    // Clicked stays true once either side reports it.
    val isClicked = cardPayload.userActivity.isClicked || savedCard.stats.isClicked
    // Keeps the smaller first-seen value, so an unset -1 on either side yields -1.
    val firstSeen = if (savedCard.stats.firstSeen < cardPayload.userActivity.firstSeen)
      savedCard.stats.firstSeen
    else
      cardPayload.userActivity.firstSeen
    // Keeps the earlier first-delivered value, with ties going to the saved one.
    val firstDelivered =
      if (cardPayload.userActivity.firstDelivered < savedCard.stats.firstDelivered)
        cardPayload.userActivity.firstDelivered
      else
        savedCard.stats.firstDelivered
    val stats = CardStats(
      baseShowCount = baseShowCount,
      totalShowCount = totalShowCount,
      isClicked = isClicked,
      firstSeen = firstSeen,
      firstDelivered = firstDelivered
    )
    val status = CardStatus.valueOf(
      cardPayload.json.getString("status").uppercase()
    )
    val category = cardPayload.json.optString("category", "")
    val updatedAt = cardPayload.json.getLong("updated_at")
    val json = cardPayload.json
    // A clicked card is unpinned whatever is_pin says.
    val isPinned = if (stats.isClicked) false else cardPayload.displayControls.isPin
    // Expiry prefers the payload's activity times and falls back to the merged stats.
    val expireAt = resolveExpireAt(
      displayControls = cardPayload.displayControls,
      userActivity = cardPayload.userActivity,
      stats = stats
    )
    val isActive = savedCard.isActive
    val isDismissed = savedCard.isDismissed
    val priority = json.optInt("priority", 0)
    return CardEntity(
      id = id,
      cardId = cardId,
      status = status,
      category = category,
      updatedAt = updatedAt,
      json = json,
      isPinned = isPinned,
      stats = stats,
      expireAt = expireAt,
      isActive = isActive,
      isDismissed = isDismissed,
      priority
    )
  }
}
