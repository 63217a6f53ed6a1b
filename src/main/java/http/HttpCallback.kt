package http

import app.http.HttpResponse
import tasks.TaskRequest

/**
 * Told the response of an HTTP request run in the background, or why it failed.
 */
interface HttpCallback : TaskRequest.Callback<HttpResponse>
