package app.viewmodel

import kotlin.reflect.KClass

/**
 * 정규화된 클래스 이름
 */
val <T : Any> KClass<T>.canonicalName: String?
    get() = qualifiedName
