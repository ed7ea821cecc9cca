package uni.UNI1957E34

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// 刷新事件
internal class Refresh : FunctionReferenceImpl, Function0<Unit> {
    /**
     * Keeps a Ref rather than a Boolean, so each call sees the current flag.
     */
    private val freshFlag: Ref<Boolean>
    private val getAd: KFunction<Unit>
    private val getSoundList: KFunction<Unit>
    /**
     * The descriptor lists one Ref and then two KFunctions. Changing parameter order or types
     * means updating it and invoke together.
     */
    constructor(freshFlag: Ref<Boolean>, getAd: KFunction<Unit>, getSoundList: KFunction<Unit>) : super(
        0,
        Intrinsics.Kotlin::class.java,
        "gen_refresh_fn",
        "invoke\$gen_refresh_fn(Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lkotlin/reflect/KFunction;)V",
        0
    ) {
        this.freshFlag = freshFlag
        this.getAd = getAd
        this.getSoundList = getSoundList
    }
    override fun invoke() {
        `GenPagesTabPageIndexIndex$Companion$setup$1`.`invoke$gen_refresh_fn`(freshFlag, getAd, getSoundList)
    }
}
