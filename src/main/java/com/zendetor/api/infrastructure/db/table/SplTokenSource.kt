/*
 * Maps each token origin to the integer kept in SplToken.source; hiddenSuspicious returns every
 * index except SUSPICIOUS (-1).
 */
package com.zendetor.api.infrastructure.db.table

enum class SplTokenSource(val index: Int) {
    SUSPICIOUS(-1),
    Particle(0),
    UserAdd(1),
    ;

    companion object {
        fun all(): List<Int> {
            return listOf(
                SUSPICIOUS.index,
                Particle.index,
                UserAdd.index,
            )
        }

        fun hiddenSuspicious(): List<Int> {
            return listOf(
                Particle.index,
                UserAdd.index,
            )
        }
    }
}
