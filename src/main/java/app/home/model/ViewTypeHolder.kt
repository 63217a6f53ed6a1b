/*
 * Holds an immutable view-type integer plus a private NoticeData created per instance.
 */
package app.home.model

import notice.NoticeData

class ViewTypeHolder(val viewType: Int) {
    private var model = NoticeData()
}
