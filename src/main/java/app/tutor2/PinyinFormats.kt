package app.tutor2

import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat

/** The pinyin output format under SessionAction's name: PinyinConfig's. */
object PinyinFormats {
    @JvmField
    val defaultFormat: HanyuPinyinOutputFormat = PinyinConfig.outputFormat
}
