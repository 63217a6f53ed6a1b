package company

import gb0.f0_2
import kb0.f_2
import y40.u_2

interface CompanyApi {
    /**
     * Takes no parameters and always requests the same fixed path.
     */
    @f_2("/app/company/company.json")
    fun fetchCompany() : u_2<f0_2<String>>
}
