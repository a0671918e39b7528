package app.login

/** Pages of the company's site that the login sheet links to. */
object LegalUrls {
    const val Terms = "https://company.example/terms"
}
