package app.breadcrumbs

/**
 * Breadcrumbs reported by integrations are delivered through addBreadcrumb.
 */
interface Hub {
    interface BreadcrumbCallback {
        fun onBreadcrumb(breadcrumb: Breadcrumb?)
    }

    /**
     * Adds a breadcrumb.
     *
     * @param breadcrumb the breadcrumb
     */
    fun addBreadcrumb(breadcrumb: Breadcrumb)
}
