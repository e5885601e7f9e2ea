// Stand-in for DivKit (com.yandex.div), which no registry serves: the tag a card is shown under.
package com.yandex.div

class DivDataTag(val id: String)
