package unnamed

/** A request that names the mode its user signs in or verifies with, such as "phone" or "email". */
interface AuthModeHolder {
    var authMode: String?
}
