package pushconfig

/** A push message; message.custom is the app's own payload. */
class UmengMessage(val message: Body) {
    class Body(val custom: String?)
}
