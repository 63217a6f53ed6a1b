package ads.companion

import android.graphics.Matrix
import android.graphics.PointF

data class TransformOption(
    val size: PointF, // Ad view가 fit되는 크기
    val offset: PointF, // Ad view 이동 크기
    val anchorType: Int // Ad view의 기준점
) {

    fun hasAnchor(anchorType: Int): Boolean {
        // Every bit of the flag must be set, so hasAnchor(0) is always true.
        return (this.anchorType and anchorType) == anchorType
    }

    /**
     * Only exact zeros count; negative sizes pass through.
     */
    fun hasZeroSide(vararg side: Int) = 0 in side

    fun createScaleMatrix(viewWidth: Int, viewHeight: Int): Matrix {
        val matrix = Matrix()

        // 0으로 나눌 수 없으니 여기서 최소화
        if (hasZeroSide(viewWidth, viewHeight)) {
            return matrix
        }

        // scale
        val scaleW = size.x / viewWidth
        val scaleH = size.y / viewHeight

        // 기준점(anchor) 설정
        // anchor flags: 16 = horizontal center, 2 = right edge, 32 = vertical center, 8 = bottom edge
        val anchorX = when {
            // If both horizontal flags are set, center wins over right.
            hasAnchor(16) -> viewWidth / 2f
            hasAnchor(2) -> viewWidth.toFloat()
            else -> 0f
        }

        val anchorY = when {
            hasAnchor(32) -> viewHeight / 2f
            hasAnchor(8) -> viewHeight.toFloat()
            else -> 0f
        }

        matrix.setScale(scaleW, scaleH, anchorX, anchorY)
        // The offset is applied after scaling, so it is not multiplied by the scale.
        matrix.postTranslate(offset.x, offset.y)

        return matrix
    }

}
