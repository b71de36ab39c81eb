package unnamed

/** The HTTP methods of the app's plain URL connections. */
enum class RequestMethods(val methodName: String) {
    GET("GET"), PUT("PUT"), POST("POST"), DELETE("DELETE")
}
