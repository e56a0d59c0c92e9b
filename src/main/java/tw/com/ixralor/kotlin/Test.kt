/*
 * Prints the size of a four-string list, then copies a three-slot fruit array into a list and
 * prints each entry with its index.
 */
package tw.com.ixralor.kotlin

fun main(args: Array<String>) {
    val item1 = "a"
    val item2 = "b"
    val item3 = "c"
    val item4 = "d"
    val itemList = listOf(item1, item2, item3, item4)
    println("list size = ${listSize(itemList)}")
    printList()
}

fun listSize(list: List<String>): Int {
    return list.size
}

fun printList() {
    val fruits = arrayOfNulls<String>(3)
    // 陣列的索引是從「0」開始，所以這次主要是先把水果們放到陣列裡面
    var i = 0
    fruits[i++] = "apple"
    fruits[i++] = "banana"
    // After two post-increments i is 2, the array's last slot.
    fruits[i] = "kiwifruit"

    // 然後把陣列轉成 list
    val fruitList = listOf(*fruits)
    for (i in 0 until fruitList.size) {
        println("item at $i is ${fruitList[i]}")
    }
}
