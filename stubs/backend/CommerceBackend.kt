package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil
import kotlin.random.Random

/**
 * Stands in for the commerce backend the app talks to (the storefront API behind the SDK stores,
 * the staff-token and VTO endpoints, the Dynamic Yield and loyalty extensions, the CDN's config
 * files and the geocoding API): a small HTTP server on localhost whose replies are computed from
 * each request and the data in backend-data.json. The OTP it would send by SMS is printed.
 */
class CommerceBackend(val data: JsonObject = load()) {

    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val body: JsonObject,
        val headers: Map<String, String>,
        val session: Session,
        val params: List<String>
    ) {
        fun q(name: String): String? = query[name]?.takeIf { it.isNotEmpty() }
    }

    class Reply(val status: Int, val body: JsonElement, val html: String? = null)

    class Session {
        var userId: String? = null
        val cart = mutableListOf<JsonObject>()
        var coupon: String? = null
        val followed = mutableMapOf<String, MutableSet<Int>>()
        var pincode: String? = null
        val dyId = UUID.randomUUID().toString()
    }

    private class Route(val method: String, val pattern: Regex, val handler: (Request) -> Reply)

    private val gson = Gson()
    private val products = data.getAsJsonArray("products").map { it.asJsonObject }
    private val stock = ConcurrentHashMap<String, Int>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val otps = ConcurrentHashMap<String, Pair<String, String>>()
    private val users = data.getAsJsonArray("users").map { it.asJsonObject }.toMutableList()
    private val addresses = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val orders = mutableListOf<JsonObject>()
    private val shortLinks = data.getAsJsonArray("short_links").map { it.asJsonObject }.toMutableList()
    private val engagements = mutableListOf<JsonObject>()
    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null

    /** The engagement reports received, newest last. */
    val reportedEngagements: List<JsonObject> get() = engagements

    init {
        products.forEach { p -> p.getAsJsonArray("sizes").forEach { s -> stock[key(p, s.asJsonObject["value"].asString)] = s.asJsonObject["quantity"].asInt } }
        catalogRoutes(); cartRoutes(); userRoutes(); otherRoutes()
    }

    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun route(method: String, path: String, handler: (Request) -> Reply) {
        val pattern = Regex("^" + path.replace(Regex("\\{[a-z_]+\\}"), "([^/]+)") + "/?$")
        routes.add(Route(method, pattern, handler))
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix("/api")
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=")) }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val cookie = headers["cookie"]?.split(";")?.map { it.trim() }?.firstOrNull { it.startsWith("f.session=") }?.substringAfter("=")
        // A session id this server has not seen (one another server set on the same host) starts
        // a session under that id, so the client's cookie stays as it is.
        val sessionId = cookie ?: UUID.randomUUID().toString().also {
            exchange.responseHeaders.add("Set-Cookie", "f.session=$it; Path=/")
        }
        sessions.getOrPut(sessionId) { Session() }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) JsonObject() else if (headers["content-type"]?.startsWith("application/x-www-form-urlencoded") == true)
            JsonObject().apply { text.split("&").filter { it.contains("=") }.forEach { addProperty(decode(it.substringBefore("=")), decode(it.substringAfter("="))) } }
            else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
        val reply = try {
            val match = routes.firstNotNullOfOrNull { r -> r.pattern.find(path)?.takeIf { r.method == exchange.requestMethod }?.let { r to it } }
            when {
                match == null -> error(404, "No route for ${exchange.requestMethod} $path")
                path.startsWith("/service/application/") && !authorized(headers["authorization"]) ->
                    error(401, "Invalid application credentials")
                else -> match.first.handler(Request(exchange.requestMethod, path, query, body, headers, sessions[sessionId]!!,
                    match.second.groupValues.drop(1).map { decode(it) }))
            }
        } catch (e: Exception) {
            error(500, e.toString())
        }
        val bytes = (reply.html ?: gson.toJson(reply.body)).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (reply.html != null) "text/html; charset=utf-8" else "application/json")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun authorized(header: String?): Boolean {
        val app = data.getAsJsonObject("application")
        val expected = Base64.getEncoder().encodeToString("${app["id"].asString}:${app["token"].asString}".toByteArray())
        return header == "Bearer $expected"
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    // Catalogue

    private fun catalogRoutes() {
        val c = "/service/application/catalog/v1.0"
        route("GET", "$c/products") { r -> ok(listing(r, products, r.q("page_type") == "number")) }
        route("GET", "$c/products/{slug}") { r -> product(r.params[0])?.let { ok(detail(it)) } ?: error(404, "Product not found") }
        route("GET", "$c/products/{slug}/sizes") { r -> product(r.params[0])?.let { ok(sizes(it)) } ?: error(404, "Product not found") }
        route("GET", "/service/application/catalog/v3.0/products/{slug}/sizes/{size}/price") { r -> price(r, r.params[0], r.params[1]) }
        route("GET", "$c/products/{slug}/variants") { r -> product(r.params[0])?.let { ok(variants(it)) } ?: error(404, "Product not found") }
        route("GET", "$c/brands") { r ->
            val size = r.q("page_size")?.toInt() ?: 20
            val brands = data.getAsJsonArray("brands").map { it.asJsonObject }
            val page = r.q("page_no")?.toInt() ?: 1
            ok(obj("items" to arr(brands.drop((page - 1) * size).take(size).map { brand(it) }),
                "page" to obj("type" to "number", "current" to page, "size" to size, "item_total" to brands.size,
                    "has_next" to (page * size < brands.size))))
        }
        route("GET", "$c/brands/{slug}") { r ->
            data.getAsJsonArray("brands").map { it.asJsonObject }.firstOrNull { it["slug"].asString == r.params[0] || it["uid"].asString == r.params[0] }
                ?.let { ok(brand(it)) } ?: error(404, "Brand not found")
        }
        route("GET", "$c/collections/{slug}") { r -> collection(r.params[0])?.let { ok(it) } ?: error(404, "Collection not found") }
        route("GET", "$c/collections/{slug}/items") { r ->
            val col = collection(r.params[0]) ?: return@route error(404, "Collection not found")
            ok(listing(r, products.filter { p -> p.getAsJsonArray("collections").any { it.asString == col["slug"].asString } }, false))
        }
        route("GET", "$c/follow/ids") { r ->
            ok(obj("data" to obj("products" to arr(r.session.followed["products"].orEmpty().toList()),
                "brands" to arr(r.session.followed["brands"].orEmpty().toList()),
                "collections" to arr(r.session.followed["collections"].orEmpty().toList()))))
        }
        route("POST", "$c/follow/{type}/{id}") { r ->
            val id = r.params[1].toIntOrNull() ?: product(r.params[1])?.get("uid")?.asInt
            if (r.params[0] !in listOf("products", "brands", "collections") || id == null) return@route error(400, "Cannot follow ${r.params[0]} ${r.params[1]}")
            r.session.followed.getOrPut(r.params[0]) { mutableSetOf() }.add(id)
            ok(obj("message" to "Followed", "id" to id.toString()))
        }
        route("DELETE", "$c/follow/{type}/{id}") { r ->
            val id = r.params[1].toIntOrNull() ?: product(r.params[1])?.get("uid")?.asInt
            if (id == null || r.session.followed[r.params[0]]?.remove(id) != true) return@route error(404, "Not followed: ${r.params[0]} ${r.params[1]}")
            ok(obj("message" to "Unfollowed", "id" to id.toString()))
        }
        route("GET", "$c/follow/products") { r ->
            ok(listing(r, products.filter { it["uid"].asInt in r.session.followed["products"].orEmpty() }, false))
        }
    }

    private fun key(p: JsonObject, size: String) = "${p["uid"].asInt}_$size"
    private fun product(slug: String) = products.firstOrNull { it["slug"].asString == slug || it["uid"].asString == slug }
    private fun brandOf(p: JsonObject) = data.getAsJsonArray("brands").map { it.asJsonObject }.first { it["slug"].asString == p["brand"].asString }
    private fun collection(slug: String) = data.getAsJsonArray("collections").map { it.asJsonObject }.firstOrNull { it["slug"].asString == slug }
    private fun marked(p: JsonObject) = p.getAsJsonObject("price")["marked"].asDouble
    private fun effective(p: JsonObject) = p.getAsJsonObject("price")["effective"].asDouble
    private fun discount(p: JsonObject) = ((1 - effective(p) / marked(p)) * 100).toInt()

    // A product sold at its marked price has no discount to show
    private fun discountText(p: JsonObject) = discount(p).takeIf { it > 0 }?.let { "$it% OFF" } ?: ""

    private fun brand(b: JsonObject) = obj("uid" to b["uid"], "slug" to b["slug"], "name" to b["name"], "description" to b["description"],
        "logo" to obj("type" to "image", "url" to b["logo"]), "action" to action("products", "brand" to b["slug"].asString))

    private fun action(type: String, vararg query: Pair<String, String>) =
        obj("type" to type, "page" to obj("type" to type, "query" to JsonObject().apply { query.forEach { add(it.first, arr(listOf(it.second))) } }))

    private fun money(value: Double) = obj("min" to value, "max" to value, "currency_code" to "INR", "currency_symbol" to "₹")

    private fun priceOf(p: JsonObject) = obj("marked" to money(marked(p)), "effective" to money(effective(p)))

    private fun medias(p: JsonObject) = arr(p.getAsJsonArray("images").map { obj("type" to "image", "url" to it) })

    private fun summary(p: JsonObject) = obj("uid" to p["uid"], "slug" to p["slug"], "name" to p["name"], "item_code" to p["item_code"],
        "item_type" to "standard", "brand" to brand(brandOf(p)), "medias" to medias(p), "price" to priceOf(p),
        "discount" to discountText(p), "sizes" to arr(p.getAsJsonArray("sizes").map { it.asJsonObject["value"] }),
        "sellable" to p.getAsJsonArray("sizes").any { stock[key(p, it.asJsonObject["value"].asString)]!! > 0 },
        "attributes" to p["attributes"])

    private fun detail(p: JsonObject) = summary(p).apply {
        add("description", p["description"]); add("short_description", p["short_description"])
        add("categories", arr(listOf(obj("uid" to 0, "name" to p["category"]))))
        add("rating", p["rating"]); addProperty("has_variant", p.has("variant_group"))
        p["custom_json"]?.let { add("_custom_json", it) }
    }

    /**
     * The listing for the request's text (q), filters (f: key:value1||value2:::key:value), sort and
     * page (a page_id cursor, or page_no when page_type is number), with the facets of the match.
     */
    private fun listing(r: Request, from: List<JsonObject>, numbered: Boolean): JsonObject {
        val q = r.q("q")?.lowercase()
        val filters = r.q("f")?.split(":::")?.filter { it.contains(":") }
            ?.associate { it.substringBefore(":") to it.substringAfter(":").split("||").toSet() }.orEmpty()
        val matched = from.filter { p ->
            (q == null || listOf(p["name"].asString, brandOf(p)["name"].asString, p["category"].asString).any { it.lowercase().contains(q) }) &&
                filters.all { (k, values) -> facetValues(p, k).any { it in values } }
        }
        val sorted = when (r.q("sort_on")) {
            "price_asc" -> matched.sortedBy { effective(it) }
            "price_dsc" -> matched.sortedByDescending { effective(it) }
            "discount_dsc" -> matched.sortedByDescending { discount(it) }
            "latest" -> matched.sortedByDescending { it["uid"].asInt }
            else -> matched
        }
        val size = r.q("page_size")?.toInt() ?: 12
        val start = if (numbered) ((r.q("page_no")?.toInt() ?: 1) - 1) * size else r.q("page_id")?.toIntOrNull() ?: 0
        val hasNext = start + size < sorted.size
        val facets = listOf("brand" to "Brand", "custom-attribute-1" to "Category", "custom-attribute-2" to "Sub category",
            "custom-attribute-3" to "Product type", "size" to "Size").map { (k, display) ->
            obj("key" to obj("name" to k, "display" to display, "kind" to "multivalued"),
                "values" to arr(matched.flatMap { facetValues(it, k) }.groupingBy { it }.eachCount().map { (v, n) ->
                    obj("value" to v, "display" to v, "count" to n, "is_selected" to (filters[k]?.contains(v) == true))
                }))
        }
        val sorts = listOf("popular" to "Popularity", "latest" to "Latest", "price_asc" to "Price Low to High",
            "price_dsc" to "Price High to Low", "discount_dsc" to "Discount")
        return obj("items" to arr(sorted.drop(start).take(size).map { summary(it) }), "filters" to arr(facets),
            "sort_on" to arr(sorts.map { (v, n) -> obj("value" to v, "name" to n, "is_selected" to (v == (r.q("sort_on") ?: "popular"))) }),
            "page" to obj("type" to if (numbered) "number" else "cursor", "current" to start / size + 1, "size" to size,
                "item_total" to sorted.size, "has_next" to hasNext, "has_previous" to (start > 0),
                "next_id" to if (hasNext) (start + size).toString() else null))
    }

    private fun facetValues(p: JsonObject, key: String): List<String> = when (key) {
        "brand" -> listOf(p["brand"].asString)
        "category" -> listOf(p["category"].asString)
        "size" -> p.getAsJsonArray("sizes").map { it.asJsonObject["value"].asString }
        else -> listOfNotNull(p.getAsJsonObject("attributes")[key]?.asString)
    }

    private fun sizes(p: JsonObject) = obj("sizes" to arr(p.getAsJsonArray("sizes").map { s ->
        val value = s.asJsonObject["value"].asString
        obj("value" to value, "display" to value, "quantity" to stock[key(p, value)], "is_available" to (stock[key(p, value)]!! > 0),
            "weight" to s.asJsonObject["weight"], "dimension" to s.asJsonObject["dimension"])
    }), "price" to priceOf(p), "discount" to discountText(p),
        "sellable" to p.getAsJsonArray("sizes").any { stock[key(p, it.asJsonObject["value"].asString)]!! > 0 },
        "multi_size" to (p.getAsJsonArray("sizes").size() > 1))

    private fun price(r: Request, slug: String, size: String): Reply {
        val p = product(slug) ?: return error(404, "Product not found")
        val quantity = stock[key(p, size)] ?: return error(404, "Size $size of $slug not found")
        val pincode = r.headers["x-location-detail"]?.let { JsonParser.parseString(it).asJsonObject["pincode"]?.asString } ?: r.session.pincode
        if (pincode != null && pincodeOf(pincode)?.get("serviceable")?.asBoolean != true) return error(400, "Not deliverable to $pincode")
        // The delivery window for the header's pincode, else the last deliverable one checked: its days in transit and two more.
        val promise = pincode?.let { pincodeOf(it)!!["days"].asLong }?.let { days ->
            listOf(days, days + 2).map { LocalDate.now().plusDays(it).toString() + "T12:00:00Z" } }
        return ok(obj("article_id" to key(p, size), "item_type" to "standard", "quantity" to quantity,
            "discount" to discountText(p), "price" to priceOf(p), "pincode" to pincode?.toInt(), "return_config" to p["return_config"],
            "delivery_promise" to promise?.let { obj("min" to it[0], "max" to it[1]) }))
    }

    private fun variants(p: JsonObject): JsonObject {
        val group = p["variant_group"]?.asString ?: return obj("variants" to JsonArray())
        val items = products.filter { it["variant_group"]?.asString == group }.map {
            obj("uid" to it["uid"], "slug" to it["slug"], "name" to it["name"], "value" to it["color_name"], "color" to it["color"],
                "color_name" to it["color_name"], "medias" to medias(it),
                "is_available" to it.getAsJsonArray("sizes").any { s -> stock[key(it, s.asJsonObject["value"].asString)]!! > 0 })
        }
        return obj("variants" to arr(listOf(obj("key" to "color", "header" to "Shade", "display_type" to "color", "items" to arr(items)))))
    }

    // Cart, coupons, promotions, addresses, shipments, checkout

    private fun cartRoutes() {
        val c = "/service/application/cart/v1.0"
        route("GET", "$c/detail") { r ->
            r.q("c")?.let { code -> couponError(r.session, code)?.let { return@route error(400, it) }; r.session.coupon = code }
            ok(cart(r.session))
        }
        route("POST", "$c/detail") { r ->
            val items = r.body.getAsJsonArray("items") ?: return@route error(400, "No items to add")
            for (i in items.map { it.asJsonObject }) {
                val p = products.firstOrNull { it["uid"].asInt == i["item_id"]?.asInt } ?: return@route error(404, "Product ${i["item_id"]} not found")
                val size = i["item_size"]?.asString ?: return@route error(400, "Select a size")
                val inStock = stock[key(p, size)] ?: return@route error(400, "Size $size not available")
                val line = r.session.cart.firstOrNull { it["item_id"].asInt == p["uid"].asInt && it["item_size"].asString == size }
                val quantity = (line?.get("quantity")?.asInt ?: 0) + (i["quantity"]?.asInt ?: 1)
                if (quantity > inStock) return@route error(400, "Only $inStock left in size $size")
                line?.addProperty("quantity", quantity) ?: r.session.cart.add(obj("item_id" to p["uid"], "item_size" to size, "quantity" to quantity))
            }
            ok(obj("success" to true, "message" to "Added to Cart", "partial" to false, "cart" to cart(r.session)))
        }
        route("PUT", "$c/detail") { r ->
            val operation = r.body["operation"]?.asString
            for (i in r.body.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()) {
                val line = i["item_index"]?.asInt?.let { r.session.cart.getOrNull(it) }
                    ?: r.session.cart.firstOrNull { it["item_id"].asInt == i["item_id"]?.asInt && it["item_size"].asString == i["item_size"]?.asString }
                    ?: return@route error(404, "Item not in cart")
                val quantity = if (operation == "remove_item") 0 else i["quantity"]?.asInt ?: 0
                val p = products.first { it["uid"].asInt == line["item_id"].asInt }
                if (quantity > stock[key(p, line["item_size"].asString)]!!) return@route error(400, "Not enough stock")
                if (quantity <= 0) r.session.cart.remove(line) else line.addProperty("quantity", quantity)
            }
            if (r.session.coupon?.let { couponError(r.session, it) } != null) r.session.coupon = null
            ok(obj("success" to true, "message" to if (operation == "remove_item") "Item removed" else "Cart updated", "cart" to cart(r.session)))
        }
        route("POST", "$c/coupon") { r ->
            val code = r.body["coupon_code"]?.asString ?: return@route error(400, "Enter a coupon code")
            couponError(r.session, code)?.let { return@route error(400, it) }
            r.session.coupon = code
            ok(cart(r.session))
        }
        route("GET", "$c/coupon") { r ->
            val subtotal = totals(r.session).first
            ok(obj("available_coupon_list" to arr(data.getAsJsonArray("coupons").map { it.asJsonObject }.map { cp ->
                obj("coupon_code" to cp["code"], "title" to cp["title"], "description" to cp["description"], "coupon_value" to cp["value"],
                    "minimum_cart_value" to cp["min_cart"], "max_discount_value" to cp["max_discount"], "expires_on" to cp["expires_on"],
                    "is_applicable" to (couponError(r.session, cp["code"].asString) == null),
                    "is_applied" to (r.session.coupon == cp["code"].asString),
                    "message" to if (subtotal < cp["min_cart"].asDouble) "Add ₹${(cp["min_cart"].asDouble - subtotal).toInt()} more to use" else "")
            })))
        }
        route("GET", "$c/available-promotions") { r ->
            val p = product(r.q("slug") ?: "") ?: return@route error(404, "Product not found")
            ok(obj("available_promotions" to arr(data.getAsJsonArray("promotions").map { it.asJsonObject }
                .filter { it["brand"].asString == p["brand"].asString && LocalDate.parse(it["valid_till"].asString) >= LocalDate.now() }
                .map { obj("id" to it["id"], "offer_text" to it["offer_text"], "description" to it["description"],
                    "promotion_group" to it["group"], "valid_till" to it["valid_till"]) })))
        }
        route("GET", "$c/address") { r -> ok(obj("address" to arr(addressBook(r.session)))) }
        route("POST", "$c/address") { r ->
            addressError(r.body)?.let { return@route error(400, it) }
            val book = addressBook(r.session)
            val address = r.body.deepCopy().apply { addProperty("id", UUID.randomUUID().toString().take(8)) }
            if (book.isEmpty() || address["is_default_address"]?.asBoolean == true) {
                book.forEach { it.addProperty("is_default_address", false) }; address.addProperty("is_default_address", true)
            }
            book.add(address)
            ok(obj("id" to address["id"], "success" to true, "is_default_address" to address["is_default_address"]))
        }
        route("PUT", "$c/address/{id}") { r ->
            val book = addressBook(r.session)
            val i = book.indexOfFirst { it["id"].asString == r.params[0] }.takeIf { it >= 0 } ?: return@route error(404, "Address not found")
            addressError(r.body)?.let { return@route error(400, it) }
            book[i] = r.body.deepCopy().apply { addProperty("id", r.params[0]) }
            ok(obj("id" to r.params[0], "success" to true, "is_updated" to true))
        }
        route("DELETE", "$c/address/{id}") { r ->
            val removed = addressBook(r.session).removeIf { it["id"].asString == r.params[0] }
            if (!removed) error(404, "Address not found") else ok(obj("id" to r.params[0], "is_deleted" to true))
        }
        route("GET", "$c/shipment") { r ->
            if (r.session.cart.isEmpty()) return@route error(400, "Your bag is empty")
            val address = addressBook(r.session).firstOrNull { it["id"].asString == r.q("address_id") } ?: return@route error(404, "Address not found")
            val pin = pincodeOf(address["area_code"].asString)
            if (pin?.get("serviceable")?.asBoolean != true) return@route error(400, "Not deliverable to ${address["area_code"].asString}")
            val cart = cart(r.session)
            val days = pin["days"].asLong
            ok(obj("id" to cart["id"], "is_valid" to true, "breakup_values" to cart["breakup_values"],
                "shipments" to arr(listOf(obj("shipments" to 1, "fulfillment_id" to 1, "shipment_type" to "single_shipment",
                    "items" to cart["items"], "promise" to obj("formatted" to obj("min" to LocalDate.now().plusDays(days).toString(),
                        "max" to LocalDate.now().plusDays(days + 2).toString())))))))
        }
        route("POST", "/service/application/cart/v2.0/checkout") { r ->
            val user = r.session.userId ?: return@route error(401, "Log in to check out")
            if (r.session.cart.isEmpty()) return@route error(400, "Your bag is empty")
            val address = addressBook(r.session).firstOrNull { it["id"].asString == r.body["address_id"]?.asString } ?: return@route error(400, "Select a delivery address")
            if (pincodeOf(address["area_code"].asString)?.get("serviceable")?.asBoolean != true) return@route error(400, "Not deliverable to ${address["area_code"].asString}")
            val mode = r.body.getAsJsonArray("payment_methods")?.firstOrNull()?.asJsonObject?.get("mode")?.asString ?: return@route error(400, "Select a payment method")
            val cart = cart(r.session)
            r.session.cart.forEach { line ->
                val p = products.first { it["uid"].asInt == line["item_id"].asInt }
                val k = key(p, line["item_size"].asString)
                if (stock[k]!! < line["quantity"].asInt) return@route error(400, "${p["name"].asString} is out of stock")
            }
            r.session.cart.forEach { line -> stock.computeIfPresent(key(products.first { it["uid"].asInt == line["item_id"].asInt }, line["item_size"].asString)) { _, v -> v - line["quantity"].asInt } }
            val orderId = "FY" + (100000 + orders.size + 1)
            orders.add(order(orderId, user, cart, address, mode))
            r.session.cart.clear(); r.session.coupon = null
            ok(obj("success" to true, "message" to "Order placed", "order_id" to orderId, "payment_confirm_url" to null, "app_intercept_url" to null,
                "data" to obj("order_id" to orderId, "payment_mode" to mode, "amount" to cart["breakup_values"].asJsonObject["raw"].asJsonObject["total"])))
        }
    }

    private fun owner(s: Session) = s.userId ?: "session:" + s.hashCode()
    private fun addressBook(s: Session) = addresses.getOrPut(owner(s)) { mutableListOf() }
    private fun addressError(a: JsonObject) = listOf("name", "phone", "address", "area_code", "city").firstOrNull { a[it]?.asString.isNullOrBlank() }
        ?.let { "Enter the $it" } ?: if (!a["area_code"].asString.matches(Regex("\\d{6}"))) "Enter a valid pincode" else null
    private fun pincodeOf(pin: String) = data.getAsJsonArray("pincodes").map { it.asJsonObject }.firstOrNull { it["pincode"].asString == pin }

    /** The cart's subtotal (effective prices), its marked total and the coupon discount. */
    private fun totals(s: Session): Triple<Double, Double, Double> {
        var subtotal = 0.0; var mrp = 0.0
        s.cart.forEach { line ->
            val p = products.first { it["uid"].asInt == line["item_id"].asInt }
            subtotal += effective(p) * line["quantity"].asInt; mrp += marked(p) * line["quantity"].asInt
        }
        val coupon = s.coupon?.let { code -> data.getAsJsonArray("coupons").map { it.asJsonObject }.first { it["code"].asString.equals(code, true) } }
        val off = coupon?.let { cp ->
            val raw = if (cp["type"].asString == "percent") subtotal * cp["value"].asDouble / 100 else cp["value"].asDouble
            minOf(raw, cp["max_discount"].asDouble, subtotal)
        } ?: 0.0
        return Triple(subtotal, mrp, off)
    }

    private fun couponError(s: Session, code: String): String? {
        val cp = data.getAsJsonArray("coupons").map { it.asJsonObject }.firstOrNull { it["code"].asString.equals(code, true) }
            ?: return "Coupon $code is not valid"
        if (LocalDate.parse(cp["expires_on"].asString) < LocalDate.now()) return "Coupon $code has expired"
        val subtotal = totals(s).first
        if (subtotal < cp["min_cart"].asDouble) return "Add items worth ₹${(cp["min_cart"].asDouble - subtotal).toInt()} more to apply $code"
        return null
    }

    private fun cart(s: Session): JsonObject {
        val (subtotal, mrp, off) = totals(s)
        val threshold = data["free_delivery_above"].asDouble
        val delivery = if (s.cart.isEmpty() || subtotal - off >= threshold) 0.0 else data["delivery_charge"].asDouble
        val total = subtotal - off + delivery
        val items = s.cart.map { line ->
            val p = products.first { it["uid"].asInt == line["item_id"].asInt }
            val size = line["item_size"].asString
            val quantity = line["quantity"].asInt
            val price = obj("marked" to marked(p) * quantity, "effective" to effective(p) * quantity, "currency_code" to "INR", "currency_symbol" to "₹")
            val unit = obj("marked" to marked(p), "effective" to effective(p), "currency_code" to "INR", "currency_symbol" to "₹")
            obj("key" to key(p, size), "quantity" to quantity, "discount" to discountText(p),
                "product" to obj("uid" to p["uid"], "slug" to p["slug"], "name" to p["name"], "type" to "product",
                    "brand" to obj("uid" to brandOf(p)["uid"], "name" to brandOf(p)["name"]),
                    "images" to arr(p.getAsJsonArray("images").map { obj("url" to it, "secure_url" to it) })),
                "article" to obj("uid" to key(p, size), "size" to size, "quantity" to stock[key(p, size)]),
                "price" to obj("base" to price, "converted" to price), "price_per_unit" to obj("base" to unit, "converted" to unit),
                "availability" to obj("out_of_stock" to (stock[key(p, size)]!! < quantity), "is_valid" to (stock[key(p, size)]!! >= quantity),
                    "deliverable" to true, "sizes" to arr(p.getAsJsonArray("sizes").map { it.asJsonObject["value"] })))
        }
        fun line(k: String, display: String, value: Double) = obj("key" to k, "display" to display, "value" to value, "currency_code" to "INR", "currency_symbol" to "₹")
        return obj("id" to "cart-" + owner(s).hashCode().toUInt(), "items" to arr(items), "is_valid" to items.all { it.getAsJsonObject("availability")["is_valid"].asBoolean },
            "coupon_text" to s.coupon?.let { "$it applied" }, "checkout_mode" to "self", "last_modified" to LocalDate.now().toString(),
            "currency" to obj("code" to "INR", "symbol" to "₹"), "breakup_values" to obj(
                "raw" to obj("mrp_total" to mrp, "subtotal" to subtotal, "discount" to mrp - subtotal, "coupon" to off, "delivery_charge" to delivery, "total" to total),
                "coupon" to obj("code" to s.coupon, "value" to off, "is_applied" to (s.coupon != null)),
                "display" to arr(listOfNotNull(line("mrp_total", "Total MRP", mrp), line("discount", "Discount", subtotal - mrp),
                    if (off > 0) line("coupon", "Coupon", -off) else null, line("delivery_charge", "Delivery", delivery), line("total", "Total", total)))))
    }

    private fun order(orderId: String, userId: String, cart: JsonObject, address: JsonObject, mode: String): JsonObject {
        val raw = cart.getAsJsonObject("breakup_values").getAsJsonObject("raw")
        val days = pincodeOf(address["area_code"].asString)!!["days"].asLong
        val bags = cart.getAsJsonArray("items").map { it.asJsonObject }.mapIndexed { i, item ->
            val p = item.getAsJsonObject("product")
            obj("id" to i + 1, "quantity" to item["quantity"],
                "item" to obj("id" to p["uid"], "attributes" to products.first { it["uid"].asInt == p["uid"].asInt }["attributes"], "name" to p["name"], "slug_key" to p["slug"], "brand" to p.getAsJsonObject("brand")["name"],
                    "size" to item.getAsJsonObject("article")["size"], "image" to arr(p.getAsJsonArray("images").map { it.asJsonObject["url"] })),
                "prices" to obj("price_marked" to item.getAsJsonObject("price").getAsJsonObject("base")["marked"],
                    "price_effective" to item.getAsJsonObject("price").getAsJsonObject("base")["effective"],
                    "amount_paid" to item.getAsJsonObject("price").getAsJsonObject("base")["effective"], "currency_symbol" to "₹"),
                "current_status" to obj("status" to "placed", "name" to "Placed", "journey_type" to "forward", "updated_at" to OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))))
        }
        val breakup = arr(listOf("subtotal" to "Sub Total", "coupon" to "Coupon", "delivery_charge" to "Delivery", "total" to "Total").map { (k, n) ->
            obj("name" to k, "display" to n, "value" to raw[k], "currency_code" to "INR", "currency_symbol" to "₹")
        })
        return obj("order_id" to orderId, "user_id" to userId, "order_created_time" to LocalDate.now().toString(), "total_shipments_in_order" to 1,
            "breakup_values" to breakup, "shipments" to arr(listOf(obj("shipment_id" to "${orderId}-1", "order_id" to orderId, "total_bags" to bags.size,
                "delivery_date" to LocalDate.now().plusDays(days).toString(),
                // The window's last day, as the checkout's shipment promised it
                "promise" to obj("show_promise" to true, "timestamp" to obj("max" to LocalDate.now().plusDays(days + 2).toString() + "T12:00:00Z")),
                "shipment_status" to obj("title" to "Placed", "value" to "placed", "hex_code" to "#02D1CB"), "bags" to arr(bags),
                "delivery_address" to obj("name" to address["name"], "phone" to address["phone"], "address" to address["address"], "area" to address["area"],
                    "landmark" to address["landmark"], "city" to address["city"], "state" to address["state"], "country" to address["country"],
                    "pincode" to address["area_code"], "address_type" to address["address_type"]),
                "payment_info" to arr(listOf(obj("mode" to mode, "display_name" to mode, "status" to if (mode == "COD") "pending" else "paid",
                    "amount" to raw["total"]))), "breakup_values" to breakup))))
    }

    // User: OTP login, session, profile, attributes, logout

    private fun userRoutes() {
        val a = "/service/application/user/authentication/v1.0"
        route("POST", "$a/login/otp") { r -> sendOtp(r, "mobile") }
        route("POST", "$a/otp/mobile/send") { r -> sendOtp(r, "mobile") }
        route("POST", "$a/otp/email/send") { r -> sendOtp(r, "email") }
        route("POST", "$a/otp/mobile/verify") { r -> verifyOtp(r) }
        route("POST", "$a/otp/email/verify") { r -> verifyOtp(r) }
        route("GET", "$a/session") { r -> user(r.session)?.let { ok(obj("user" to profile(it))) } ?: error(401, "User is not logged in") }
        route("GET", "$a/logout") { r -> r.session.userId = null; r.session.cart.clear(); r.session.coupon = null; ok(obj("logout" to true)) }
        route("POST", "/service/application/user/profile/v1.0/detail") { r ->
            val user = user(r.session) ?: return@route error(401, "User is not logged in")
            val email = r.body["email"]?.takeIf { !it.isJsonNull && it.asString != user["email"]?.takeIf { e -> !e.isJsonNull }?.asString }?.asString
            listOf("first_name", "last_name", "gender", "dob", "email").forEach { f -> r.body[f]?.takeIf { !it.isJsonNull }?.let { user.add(f, it) } }
            if (email != null) { user.addProperty("email_verified", false); otps[email] = email to Random.nextInt(1000, 10000).toString().also { println("OTP for $email: $it") } }
            ok(obj("user" to profile(user), "success" to true, "message" to "Profile updated", "register_token" to r.body["register_token"],
                "resend_email_token" to email?.let { UUID.randomUUID().toString() }))
        }
        route("GET", "/service/application/user/profile/v1.0/user-attributes") { r ->
            user(r.session)?.let { ok(obj("attributes" to (it.getAsJsonObject("attributes") ?: JsonObject()))) } ?: error(401, "User is not logged in")
        }
        route("PATCH", "/service/application/user/profile/v1.0/user-attributes") { r ->
            val user = user(r.session) ?: return@route error(401, "User is not logged in")
            val attributes = user.getAsJsonObject("attributes") ?: JsonObject().also { user.add("attributes", it) }
            r.body.getAsJsonObject("attributes")?.entrySet()?.forEach { attributes.add(it.key, it.value) }
            ok(obj("attributes" to attributes))
        }
    }

    private fun user(s: Session) = s.userId?.let { id -> users.firstOrNull { it["id"].asString == id } }

    private fun profile(u: JsonObject) = obj("_id" to u["id"], "user_id" to u["id"], "first_name" to u["first_name"], "last_name" to u["last_name"],
        "gender" to u["gender"], "dob" to u["dob"], "active" to true, "account_type" to "user",
        "phone_numbers" to arr(listOf(obj("phone" to u["mobile"], "country_code" to 91, "primary" to true, "verified" to true, "active" to true))),
        "emails" to arr(listOfNotNull(u["email"]?.takeIf { !it.isJsonNull }?.let { obj("email" to it, "primary" to true, "verified" to (u["email_verified"]?.asBoolean != false), "active" to true) })))

    private fun sendOtp(r: Request, channel: String): Reply {
        val to = r.body[channel]?.asString ?: return error(400, "Enter your $channel")
        if (channel == "mobile" && !to.matches(Regex("[6-9]\\d{9}"))) return error(400, "Enter a valid mobile number")
        val otp = Random.nextInt(1000, 10000).toString()
        val requestId = UUID.randomUUID().toString()
        otps[if (channel == "email") to else requestId] = to to otp
        println("OTP for $to: $otp")
        return ok(obj("success" to true, "message" to "OTP sent", "request_id" to requestId, "resend_timer" to 30,
            "resend_token" to UUID.randomUUID().toString(), channel to to, "country_code" to "91",
            "user_exists" to users.any { it[channel]?.takeIf { v -> !v.isJsonNull }?.asString == to }))
    }

    private fun verifyOtp(r: Request): Reply {
        val key = r.body["request_id"]?.asString ?: r.body["email"]?.asString ?: ""
        val (to, otp) = otps[key] ?: return error(400, "OTP request not found")
        if (r.body["otp"]?.asString != otp) return error(400, "Invalid OTP")
        otps.remove(key)
        val existing = users.firstOrNull { it["mobile"]?.takeIf { v -> !v.isJsonNull }?.asString == to || it["email"]?.takeIf { v -> !v.isJsonNull }?.asString == to }
        val user = existing ?: obj("id" to UUID.randomUUID().toString().take(12), (if (to.contains("@")) "email" else "mobile") to to).also { users.add(it) }
        r.session.userId = user["id"].asString
        if (to.contains("@")) user.remove("email_verified")
        return ok(obj("user" to profile(user), "user_exists" to (existing != null), "register_token" to if (existing == null) UUID.randomUUID().toString() else null))
    }

    // Logistics, orders, payment, share, theme, content, staff, extensions, CDN, geocode

    private fun otherRoutes() {
        route("GET", "/service/application/logistics/v1.0/localities/{type}/{value}") { r ->
            if (r.params[0] != "pincode") return@route error(400, "Unknown locality type ${r.params[0]}")
            val pin = pincodeOf(r.params[1]) ?: return@route error(404, "The Pincode - ${r.params[1]} is invalid or does not exist")
            if (pin["serviceable"].asBoolean) r.session.pincode = r.params[1]
            ok(obj("id" to pin["pincode"], "name" to pin["pincode"], "display_name" to pin["pincode"], "type" to "pincode",
                "localities" to arr(listOf("city", "state", "country").map { obj("id" to pin[it], "name" to pin[it], "display_name" to pin[it], "type" to it) })))
        }
        route("GET", "/service/application/order/v1.0/orders") { r ->
            val user = r.session.userId ?: return@route error(401, "User is not logged in")
            val mine = orders.filter { it["user_id"].asString == user }.reversed()
            val size = r.q("page_size")?.toInt() ?: 10
            val page = r.q("page_no")?.toInt() ?: 1
            ok(obj("items" to arr(mine.drop((page - 1) * size).take(size)),
                "page" to obj("current" to page, "size" to size, "item_total" to mine.size, "has_next" to (page * size < mine.size))))
        }
        route("GET", "/service/application/order/v1.0/orders/{id}") { r ->
            val user = r.session.userId ?: return@route error(401, "User is not logged in")
            orders.firstOrNull { it["order_id"].asString == r.params[0] && it["user_id"].asString == user }?.let { ok(obj("order" to it)) }
                ?: error(404, "Order ${r.params[0]} not found")
        }
        route("GET", "/service/application/payment/v1.0/payment/options") { r ->
            val amount = r.q("amount")?.toIntOrNull() ?: return@route error(400, "Amount is required")
            val modes = data.getAsJsonArray("payment_modes").map { it.asJsonObject }
                .filter { it["max_amount"] == null || amount <= it["max_amount"].asInt * 100 }
            ok(obj("success" to true, "payment_options" to obj("payment_option" to arr(modes.mapIndexed { i, m ->
                obj("name" to m["name"], "display_name" to m["display_name"], "display_priority" to i + 1, "aggregator_name" to m["aggregator"],
                    "list" to arr(listOf(obj("aggregator_name" to m["aggregator"], "name" to m["name"]))))
            }), "payment_flows" to obj("aggregator_route" to obj("api_link" to "http://${r.headers["host"]}/payment/aggregator")))))
        }
        // The aggregator's page the payment web view posts the checkout's form to: paying or
        // cancelling leads back with success=true or false, where the app takes over.
        route("POST", "/payment/aggregator") { r ->
            val order = orders.firstOrNull { it["order_id"].asString == r.body["order_id"]?.asString } ?: return@route error(404, "Order ${r.body["order_id"]} not found")
            val back = "http://${r.headers["host"]}/payment/aggregator/return?order_id=${order["order_id"].asString}"
            Reply(200, JsonNull.INSTANCE, "<html><head><title>Payment</title></head><body><p>Pay ₹${r.body["amount"]?.asString} for order ${order["order_id"].asString}</p>" +
                "<a href=\"$back&success=true\">Pay</a> <a href=\"$back&success=false\">Cancel</a></body></html>")
        }
        val s = "/service/application/share/v1.0/links/short-link"
        route("POST", s) { r ->
            val url = r.body["url"]?.asString ?: return@route error(400, "URL is required")
            val hash = Integer.toString(url.hashCode() and 0x7fffffff, 36)
            val link = shortLinks.firstOrNull { it["hash"].asString == hash } ?: obj("hash" to hash, "url" to url, "title" to r.body["title"]).also { shortLinks.add(it) }
            ok(shortLink(link))
        }
        route("GET", "$s/{hash}/original") { r -> shortLinks.firstOrNull { it["hash"].asString == r.params[0] }?.let { ok(shortLink(it)) } ?: error(404, "Short link not found") }
        val t = "/service/application/theme/v1.0"
        val theme = data.getAsJsonObject("theme")
        route("GET", "$t/applied-theme") { ok(obj("_id" to theme["id"], "slug" to theme["id"], "name" to theme["name"], "applied" to true, "version" to theme["version"], "config" to theme["config"],
            "application_id" to data.getAsJsonObject("application")["id"])) }
        route("GET", "$t/{theme}/{page}") { r ->
            if (r.params[0] != theme["id"].asString) return@route error(404, "Theme ${r.params[0]} not found")
            theme.getAsJsonArray("pages").map { it.asJsonObject }.firstOrNull { it["value"].asString == r.params[1] }?.let { ok(it) }
                ?: error(404, "Page ${r.params[1]} not found")
        }
        route("GET", "/service/application/content/v1.0/navigations") {
            ok(obj("items" to arr(listOf(obj("_id" to "main", "name" to "Main", "slug" to "default-nav", "navigation" to arr(
                data.getAsJsonArray("categories").map { it.asJsonObject }.map { cat ->
                    val action = obj("type" to "page", "page" to obj("type" to "collection", "params" to obj("slug" to arr(listOf(cat["slug"])))))
                    obj("display" to cat["name"], "type" to "action", "active" to true, "image" to cat["image"], "action" to action,
                        "sub_navigation" to arr(cat.getAsJsonArray("children")?.map { ch -> obj("display" to ch, "type" to "action",
                            "active" to true, "action" to action) }.orEmpty()))
                }))))))
        }
        route("GET", "/service/application/content/v1.0/data-loader") { ok(obj("items" to data["data_loaders"])) }
        route("GET", "/service/panel/authentication/v1.0/company/{company}/oauth/staff/token") { r ->
            if (r.params[0] != data["company_id"].asString && r.params[0].isNotEmpty()) error(404, "Company ${r.params[0]} not found")
            else ok(obj("access_token" to UUID.randomUUID().toString(), "token_type" to "Bearer", "expires_in" to 3600))
        }
        route("GET", "/ext/vto/application/api/v1.0/auth") { r ->
            ok(obj("message" to if (data.getAsJsonArray("staff_mobiles").any { it.asString == r.q("mobile") }) "authorized" else "unauthorized"))
        }
        val dy = "/ext/dynamic-yield/application/api/v1.0"
        route("GET", "$dy/variations") { r -> ok(variations(r)) }
        route("POST", "$dy/report-engagement") { r -> engagements.add(r.body); ok(obj("success" to true)) }
        val engage = "/ext/fynd-engage/application/engage/v1.0/user"
        route("GET", engage) { r -> rewardsUser(r.session)?.let { ok(obj("payload" to it)) } ?: error(401, "User is not logged in") }
        route("GET", "$engage/points/history") { r ->
            val member = rewardsOf(r.session) ?: return@route error(401, "User is not logged in")
            val status = r.q("status")?.lowercase()
            val items = member.getAsJsonArray("history").map { it.asJsonObject }.filter { status == null || it["status"].asString == status }
                .let { if (r.q("sortBy") == "DESC") it.sortedByDescending { h -> h["expires_on"].asString } else it.sortedBy { h -> h["expires_on"].asString } }
            ok(obj("items" to arr(items), "page" to obj("type" to "number", "current" to 1, "size" to items.size, "item_total" to items.size, "has_next" to false)))
        }
        route("POST", "$engage/consent") { r ->
            val member = rewardsOf(r.session) ?: return@route error(401, "User is not logged in")
            member.addProperty("consent", r.body["consent"]?.asBoolean ?: false)
            ok(obj("success" to true, "message" to if (member["consent"].asBoolean) "Welcome to the programme" else "Consent withdrawn"))
        }
        route("GET", "/store/prod/{name}.json") { r ->
            val files = data.getAsJsonObject("cdn")
            if (r.params[0] == "FilesVersionV1") ok(JsonObject().apply { files.entrySet().forEach { addProperty(it.key, it.value.asJsonObject["version"].asString) } })
            else files.getAsJsonObject(r.params[0])?.let { ok(it["content"]) } ?: error(404, "${r.params[0]}.json not found")
        }
        // Google's Geocoding API reverse-geocodes a latlng against its own map data and requires
        // an API key. This stub reads no key and answers with a single result, built from the
        // pincode in the data closest by the sum of squared latitude and longitude differences.
        route("GET", "/maps/api/geocode/json") { r ->
            val (lat, lng) = r.q("latlng")?.split(",")?.map { it.trim().toDouble() } ?: return@route error(400, "latlng is required")
            val pin = data.getAsJsonArray("pincodes").map { it.asJsonObject }
                .minBy { (it["lat"].asDouble - lat) * (it["lat"].asDouble - lat) + (it["lng"].asDouble - lng) * (it["lng"].asDouble - lng) }
            ok(obj("status" to "OK", "results" to arr(listOf(obj("formatted_address" to "${pin["city"].asString}, ${pin["state"].asString} ${pin["pincode"].asString}, ${pin["country"].asString}",
                "address_components" to arr(listOf("pincode" to "postal_code", "city" to "locality", "state" to "administrative_area_level_1", "country" to "country").map { (k, type) ->
                    obj("long_name" to pin[k], "short_name" to pin[k], "types" to arr(listOf(type)))
                }))))))
        }
    }

    private fun shortLink(l: JsonObject) = obj("id" to l["hash"], "title" to l["title"], "active" to true,
        "url" to obj("original" to l["url"], "hash" to l["hash"], "short" to "${data["share_domain"].asString}/${l["hash"].asString}"))

    /**
     * Dynamic Yield variations for the request's tags: each campaign of a tag picks its products from
     * the query (a category, a product's slug for its brand, a search text after the app's "Search-"
     * label, the cart's item ids); its meta carries the decision and the session's DY cookies, each
     * item the action that opens its product page.
     */
    private fun variations(r: Request): JsonObject {
        val tags = r.q("tags")?.split(",").orEmpty()
        val query = r.q("query")
        val campaigns = data.getAsJsonArray("dy_campaigns").map { it.asJsonObject }.filter { it["tag"].asString in tags }
        return obj("status" to true, "data" to arr(campaigns.map { c ->
            val exclude = query?.split(",")?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
            val picked = when (c["tag"].asString) {
                // The listing's category levels, top first: the widget picks from its top category.
                "category" -> products.filter { query == null || it.getAsJsonObject("attributes")["custom-attribute-1"]?.asString.equals(query.substringBefore(","), true) }
                "product" -> product(query ?: "")?.let { p -> products.filter { it["brand"].asString == p["brand"].asString && it != p } }.orEmpty()
                "search" -> query?.removePrefix("Search-")?.ifEmpty { null }.let { text -> products.filter { text == null || it["name"].asString.contains(text, true) } }
                "cart" -> products.filter { it["uid"].asInt !in exclude }
                else -> products
            }.take(c["size"].asInt)
            obj("meta" to obj("campaignName" to c["name"], "type" to c["selector"], "decisionId" to c["id"],
                "cookies" to arr(listOf(obj("name" to "_dyid_server", "value" to r.session.dyId), obj("name" to "_dyjsession", "value" to r.session.dyId))),
                "custom" to obj("decisionId" to c["id"], "widget_title_text" to c["title"]).apply { c.getAsJsonObject("custom")?.entrySet()?.forEach { add(it.key, it.value) } }),
                "items" to arr(picked.map { summary(it).apply { addProperty("slotId", "${c["id"].asString}-${it["uid"].asInt}")
                    add("action", obj("type" to "page", "page" to obj("type" to "product", "params" to obj("slug" to arr(listOf(it["slug"])))))) } }))
        }))
    }

    private fun rewardsOf(s: Session): JsonObject? {
        val mobile = user(s)?.get("mobile")?.takeIf { !it.isJsonNull }?.asString ?: return null
        return data.getAsJsonObject("rewards").getAsJsonObject(mobile)
            ?: obj("consent" to false, "history" to JsonArray()).also { data.getAsJsonObject("rewards").add(mobile, it) }
    }

    private fun rewardsUser(s: Session): JsonObject? {
        val member = rewardsOf(s) ?: return null
        val user = user(s)!!
        val history = member.getAsJsonArray("history").map { it.asJsonObject }
        val earned = history.sumOf { it["points"].asDouble }
        val redeemed = history.sumOf { it["points"].asDouble - it["remaining_points"].asDouble }.toInt()
        // Tiers go by spend: the member's orders the data holds and those placed here, with their dates.
        val spends = history.filter { it.has("order_value") }.map { it["created_at"].asString to it["order_value"].asDouble } +
            orders.filter { it["user_id"].asString == user["id"].asString }.map { o -> o["order_created_time"].asString to
                o.getAsJsonArray("breakup_values").map { it.asJsonObject }.first { it["name"].asString == "total" }["value"].asDouble }
        val spend = spends.sumOf { it.second }
        val tiers = data.getAsJsonArray("tiers").map { it.asJsonObject }
        val tier = tiers.last { spend >= it["thresholdValue"].asDouble }
        val next = tiers.firstOrNull { spend < it["thresholdValue"].asDouble }
        // The top tier is kept by spending its minimum within the calendar year.
        val yearEnd = LocalDate.now().withDayOfYear(1).plusYears(1).minusDays(1)
        val downgrade = tier.getAsJsonObject("downgradeCriteria")?.takeIf { next == null }?.let { c ->
            val thisYear = spends.filter { it.first.startsWith(yearEnd.year.toString()) }.sumOf { it.second }
            obj("minimumSpendRequired" to ceil(maxOf(0.0, c["minimumSpend"].asDouble - thisYear)).toInt(), "downgradeDate" to yearEnd.toString(),
                "daysLeftForDowngrade" to ChronoUnit.DAYS.between(LocalDate.now(), yearEnd))
        }
        return obj("consentCheckRequired" to !member["consent"].asBoolean,
            "points" to obj("totalAvailable" to (earned.toInt() - redeemed), "totalEarned" to earned, "totalRedeemed" to redeemed),
            "tier" to obj("currentTier" to tier, "nextTier" to next, "orderValueToUpgrade" to next?.let { ceil(it["thresholdValue"].asDouble - spend).toInt() },
                "downgradeData" to downgrade),
            "user" to obj("id" to user["id"], "name" to "${user["first_name"]?.asString ?: ""} ${user["last_name"]?.asString ?: ""}".trim(),
                "phone" to user["mobile"], "email" to user["email"], "dob" to user["dob"], "consent" to member["consent"]))
    }

    private fun ok(body: JsonElement) = Reply(200, body)

    private fun error(status: Int, message: String) = Reply(status, obj("message" to message, "status" to status,
        "exception" to when (status) { 400 -> "ValidationError"; 401 -> "AuthenticationError"; 404 -> "NotFoundError"; else -> "ServerError" }))

    private fun arr(items: List<Any?>) = JsonArray().apply { items.forEach { add(gson.toJsonTree(it)) } }

    private fun obj(vararg fields: Pair<String, Any?>) = JsonObject().apply {
        fields.forEach { (k, v) -> add(k, if (v is JsonElement) v else if (v == null) JsonNull.INSTANCE else gson.toJsonTree(v)) }
    }

    companion object {
        fun load(): JsonObject = CommerceBackend::class.java.getResourceAsStream("/backend/backend-data.json")!!
            .reader().use { JsonParser.parseReader(it).asJsonObject }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = CommerceBackend().start(args.firstOrNull()?.toInt() ?: 8080)
            println("Commerce backend on http://127.0.0.1:$port (set -Dvalnodor.backend=http://127.0.0.1:$port)")
        }
    }
}
