#!/usr/bin/env bash
# Builds XCServer and runs all tests: starts the private MariaDB (scripts/db.sh), reloads schema and seed,
# then `mvn package` (compile, tests, runtime jars into target/lib).
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh reset
mvn -B -q package "$@"
