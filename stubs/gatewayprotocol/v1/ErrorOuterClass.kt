// Stand-in for the ad SDK's generated error protocol: only the public error codes its callers name.
package gatewayprotocol.v1

class ErrorOuterClass private constructor() {
    enum class PublicErrorCode(val number: Int) {
        PUBLIC_ERROR_CODE_INIT_UNKNOWN(1),
        PUBLIC_ERROR_CODE_LOAD_INVALID_ARGUMENT(2),
        PUBLIC_ERROR_CODE_TIMEOUT(3),
        PUBLIC_ERROR_CODE_SHOW_EXPIRED(4),
        PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN(5),
        PUBLIC_ERROR_CODE_SHOW_INTERNAL(6),
    }
}
