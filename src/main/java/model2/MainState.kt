/*
 * A BaseModel holding an id that defaults to 0, plus one NewsArticle and one Content instance.
 */
package model2

import model.NewsArticle
import content.Content
import model.BaseModel

class MainState : BaseModel() {
    var id: Int = 0

    var primaryStore: NewsArticle = NewsArticle()
    var secondaryStore: Content = Content()
}
