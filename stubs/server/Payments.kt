// Stands in for the backend's ticket, coupon and payment endpoints that the registration and
// payment screens call (coupons.json, the registration cancel, getHostedPage.json), and for the
// hosted payment page: a page on this server that answers unpaid. Nothing here takes money; only a
// test's own call (Backend.markPaid) sets a payment paid.
package stubs.server

/** A ticket of a paid session; paymentType 1 paid. */
class Ticket(val id: String, val sessionId: String, val name: String, val ticketPrice: String, val currencyType: String = "USD") {
    val status = 1
    val paymentType = 1
    val isDefault = true
    val isCouponAvailable = true
    val priceBookId = "pb$id"
    val formattedAmount = "$currencyType $ticketPrice"
}

/** A discount code: discountType 0 percent, 1 flat; status 1 active. */
class Coupon(val couponId: String, val couponCode: String, val discountType: Int, val discountValue: String) {
    var status = 1
    val couponType = 0
    val name = couponCode
    val expiryDate = ""
    val deletedTime = 0
}

/** A member's payment for a ticket; paymentStatus 0 pending, 1 paid. */
class TicketPayment(val id: String, val ticketId: String, val sessionMemberId: String, val hostedPageUrl: String) {
    var paymentStatus = 0
}

/** A paid session's refund policy, as TicketSetting reads it: refundTimingType 0 days, 1 weeks, 2 months. */
class RefundPolicy(@Transient val sessionId: String, val refundTiming: Int, val refundTimingType: Int) {
    val isRefundEnabled = "true"
}

class PaymentStore {
    val tickets = java.util.concurrent.CopyOnWriteArrayList<Ticket>()
    val refundPolicies = java.util.concurrent.CopyOnWriteArrayList<RefundPolicy>()
    val coupons = java.util.concurrent.CopyOnWriteArrayList<Coupon>()
    val payments = java.util.concurrent.CopyOnWriteArrayList<TicketPayment>()
}

private val paymentStores = java.util.WeakHashMap<Backend, PaymentStore>()
val Backend.payments: PaymentStore get() = synchronized(paymentStores) { paymentStores.getOrPut(this) { PaymentStore() } }

fun paymentEndpoints(b: Backend) {
    // A coupon code for a ticket: its discount, or an error when no active coupon has that code.
    b.route("GET", "coupons.json") {
        val code = query("coupon").orEmpty()
        val coupon = backend.payments.coupons.firstOrNull { it.couponCode.equals(code, true) && it.status == 1 }
            ?: throw fail(400, "ST_700", "INVALID_COUPON", "$code is not a valid coupon")
        mapOf("coupon" to coupon)
    }
    // The attendee cancels a registration: the member is marked cancelled (-3).
    b.route("POST", "sessionMembers/{memberId}.json") {
        val member = store.members.firstOrNull { it.id == param("memberId") }
            ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No member ${param("memberId")}")
        member.status = -3
        mapOf("sessionMember" to member)
    }
    // The hosted page of the caller's unpaid ticket payment in a session.
    b.route("GET", "getHostedPage.json") {
        val sessionId = query("sessionId").orEmpty()
        val member = store.members.lastOrNull { it.sessionId == sessionId && it.userId == userId }
            ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "Not registered for $sessionId")
        mapOf("ticketPayment" to paymentOf(member), "sessionMember" to member)
    }
    b.route("GET", "session/{sessionId}/ticketPayments/{paymentId}.json") {
        val payment = backend.payments.payments.firstOrNull { it.id == param("paymentId") }
            ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No payment ${param("paymentId")}")
        mapOf("ticketPayment" to payment, "sessionMember" to store.members.firstOrNull { it.id == payment.sessionMemberId })
    }
    // The payment page: it takes no payment and says so; the payment stays unpaid unless a test set it paid.
    b.route("GET", "pay/{paymentId}") {
        val payment = backend.payments.payments.firstOrNull { it.id == param("paymentId") }
        okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><body><p>Payment ${payment?.id ?: ""}: ${if (payment?.paymentStatus == 1) "paid" else "unpaid"}</p></body></html>")
    }
}

/** The member's payment for the session's ticket, made on first use (pending). */
fun Call.paymentOf(member: Member): TicketPayment? {
    val ticket = backend.payments.tickets.firstOrNull { it.sessionId == member.sessionId } ?: return null
    return backend.payments.payments.firstOrNull { it.sessionMemberId == member.id }
        ?: "tp${store.nextId()}".let { TicketPayment(it, ticket.id, member.id, "${backend.url}/pay/$it") }
            .also { backend.payments.payments += it }
}

/** A test's own call: the payment is recorded as paid, as a real payment page would report it. */
fun Backend.markPaid(paymentId: String) {
    val payment = payments.payments.first { it.id == paymentId }
    payment.paymentStatus = 1
    store.members.first { it.id == payment.sessionMemberId }.paymentStatus = 1
}

/** Makes the session paid with one ticket at the given price. */
fun Backend.addTicket(session: Session, name: String, price: String): Ticket =
    Ticket("t${store.nextId()}", session.sessionId, name, price).also { payments.tickets += it }

fun Backend.addCoupon(code: String, discountType: Int, value: String): Coupon =
    Coupon("c${store.nextId()}", code, discountType, value).also { payments.coupons += it }

fun Backend.addRefundPolicy(session: Session, refundTiming: Int, refundTimingType: Int): RefundPolicy =
    RefundPolicy(session.sessionId, refundTiming, refundTimingType).also { payments.refundPolicies += it }
