/*
 * Lists the two request methods, GET and POST.
 */
package app.http

enum class HttpMethod {
    GET, POST
}
