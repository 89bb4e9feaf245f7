// TEMPORARY, worktree wt-b only: stands in for the first commit's MainActivity.java (made to compile in another worktree; until then javac takes this newer class file) so that UserInfoActivity compiles here. Delete at merge.
package com.tm.yuba.logic.main.aActivity

import androidx.appcompat.app.AppCompatActivity

open class MainActivity : AppCompatActivity() {
    companion object {
        @JvmField
        var changNum = 0
    }
}
