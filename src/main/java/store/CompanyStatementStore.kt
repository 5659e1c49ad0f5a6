package store

import com.gyf.cactus.core.bean.CompanyGoldenRule
import com.gyf.cactus.core.bean.CompanyStatement

/**
 * The company's safety statement and golden rules as the platform tab last loaded them, for the
 * declaration and golden-rule screens it opens.
 */
object CompanyStatementStore {
    private var statement: CompanyStatement? = null
    private var goldenRules: List<CompanyGoldenRule>? = null

    fun saveCompanyStatement(statement: CompanyStatement?) {
        this.statement = statement
    }

    fun cachedStatement(): CompanyStatement? = statement

    fun saveCompanyGoldenRules(rules: List<CompanyGoldenRule>?) {
        goldenRules = rules
    }

    fun getCompanyGoldenRules(): List<CompanyGoldenRule>? = goldenRules
}
